// Stand-in, not the real game.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

// One ingredient item smelts into a result stack (no cooking time or experience in the stand-in).
public class SmeltingRecipe implements Recipe<SingleRecipeInput> {
    /**
     * The ingredient must be one object with an item id, not a tag or list as the game accepts,
     * and result components are not read.
     */
    static final MapCodec<SmeltingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec().fieldOf("ingredient").forGetter(r -> r.ingredient),
            RecordCodecBuilder.<ItemStack>create(result -> result.group(
                    BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
                    Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount))
                    .apply(result, ItemStack::new)).fieldOf("result").forGetter(r -> r.result))
            .apply(instance, SmeltingRecipe::new));

    private final Item ingredient;
    private final ItemStack result;

    public SmeltingRecipe(Item ingredient, ItemStack result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return input.item().is(ingredient);
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializer.SMELTING_RECIPE;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.SMELTING;
    }
}
