// Stand-in, not the real game.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.JsonOps;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

// A few vanilla smelting recipes plus every data/<namespace>/recipe/<path>.json, read on first use once mods registered.
public class RecipeManager extends SimpleJsonResourceReloadListener {
    private Map<ResourceLocation, RecipeHolder<?>> byName;

    private synchronized Map<ResourceLocation, RecipeHolder<?>> recipes() {
        if (byName == null) {
            byName = new LinkedHashMap<>();
            smelting("cooked_beef", Items.BEEF, Items.COOKED_BEEF);
            smelting("cooked_porkchop", Items.PORKCHOP, Items.COOKED_PORKCHOP);
            smelting("cooked_chicken", Items.CHICKEN, Items.COOKED_CHICKEN);
            smelting("baked_potato", Items.POTATO, Items.BAKED_POTATO);
            smelting("cooked_cod", Items.COD, Items.COOKED_COD);
            smelting("iron_ingot_from_smelting_raw_iron", Items.RAW_IRON, Items.IRON_INGOT);
            // A recipe that fails to parse throws and stops the loading; the game logs it and
            // skips it.
            scanDirectory("recipe").forEach((id, json) ->
                    byName.put(id, new RecipeHolder<>(id, Recipe.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow())));
        }
        return byName;
    }

    private void smelting(String name, Item ingredient, Item result) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        byName.put(id, new RecipeHolder<>(id, new SmeltingRecipe(ingredient, new ItemStack(result))));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> recipeType, I input,
                                                                                            Level level) {
        return recipes().values().stream()
                .filter(holder -> holder.value().getType() == recipeType)
                .map(holder -> (RecipeHolder<T>) holder)
                .filter(holder -> holder.value().matches(input, level))
                .findFirst();
    }
}
