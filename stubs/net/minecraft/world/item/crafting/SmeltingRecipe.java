// Stand-in, not the real game.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

/** One ingredient item smelts into a result stack (no cooking time or experience in the stand-in). */
public class SmeltingRecipe implements Recipe<SingleRecipeInput> {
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
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializer.SMELTING_RECIPE;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.SMELTING;
    }

    /** Reads {"ingredient": {"item": id}, "result": {"id": id, "count": n}}. */
    static class Serializer implements RecipeSerializer<SmeltingRecipe> {
        private static final Codec<ItemStack> RESULT = RecordCodecBuilder.create(instance -> instance.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
                Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount))
                .apply(instance, ItemStack::new));
        private static final MapCodec<SmeltingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec().fieldOf("ingredient").forGetter(r -> r.ingredient),
                RESULT.fieldOf("result").forGetter(r -> r.result))
                .apply(instance, SmeltingRecipe::new));
        private static final StreamCodec<ByteBuf, Item> ITEM_STREAM = ByteBufCodecs.STRING_UTF8.map(
                id -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), item -> BuiltInRegistries.ITEM.getKey(item).toString());
        private static final StreamCodec<RegistryFriendlyByteBuf, SmeltingRecipe> STREAM_CODEC = StreamCodec.composite(
                ITEM_STREAM, r -> r.ingredient,
                StreamCodec.<ByteBuf, ItemStack, Item, Integer>composite(ITEM_STREAM, ItemStack::getItem,
                        ByteBufCodecs.VAR_INT, ItemStack::getCount, ItemStack::new), r -> r.result,
                SmeltingRecipe::new);

        @Override
        public MapCodec<SmeltingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, SmeltingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
