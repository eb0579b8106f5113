package com.cyvivia.registry;

import com.cyvivia.Cyvivia;
import com.cyvivia.recipe.KiteDecorationRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The kite decoration recipe's serializer. The recipe itself is the one-line
 * data/cyvivia/recipe/kite_decoration.json that names this serializer.
 */
public final class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, Cyvivia.MODID);

    /**
     * A special recipe carries no ingredients in its JSON, only a book category, which is all the
     * simple serializer reads.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<KiteDecorationRecipe>> KITE_DECORATION =
            RECIPE_SERIALIZERS.register("kite_decoration",
                    () -> new SimpleCraftingRecipeSerializer<>(KiteDecorationRecipe::new));

    public static void register(IEventBus modEventBus) {
        RECIPE_SERIALIZERS.register(modEventBus);
    }

    private ModRecipes() {}
}
