package com.cyvivia.recipe;

import com.cyvivia.item.KiteItem;
import com.cyvivia.registry.ModRecipes;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

/**
 * One plain kite and one banner, anywhere in the grid, give the kite the banner's colour and
 * patterns, the way vanilla puts a banner on a shield. The banner is used up.
 */
public class KiteDecorationRecipe extends CustomRecipe {

    public KiteDecorationRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        ItemStack kite = ItemStack.EMPTY;
        ItemStack banner = ItemStack.EMPTY;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            if (stack.getItem() instanceof BannerItem) {
                // A second banner makes the grid ambiguous, so it matches nothing.
                if (!banner.isEmpty()) return false;
                banner = stack;
            } else if (stack.getItem() instanceof KiteItem) {
                // A decorated kite would lose its old design, so only plain kites take a banner;
                // the cauldron washes a decorated one back first.
                if (!kite.isEmpty() || KiteItem.isDecorated(stack)) return false;
                kite = stack;
            } else {
                // Anything else in the grid spoils the match.
                return false;
            }
        }
        return !kite.isEmpty() && !banner.isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack kite = ItemStack.EMPTY;
        ItemStack banner = ItemStack.EMPTY;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.getItem() instanceof BannerItem) {
                banner = stack;
            } else if (stack.getItem() instanceof KiteItem) {
                // The result must never share state with the grid, so the kite is copied.
                kite = stack.copyWithCount(1);
            }
        }
        // assemble can be called without a prior matches; an incomplete grid gives nothing.
        if (kite.isEmpty() || banner.isEmpty()) return ItemStack.EMPTY;

        // A banner's colour lives in its item, not in a component, so it is read from BannerItem.
        kite.set(DataComponents.BASE_COLOR, ((BannerItem) banner.getItem()).getColor());
        BannerPatternLayers patterns = banner.get(DataComponents.BANNER_PATTERNS);
        // A plain banner carries no layers; the kite then gets only the colour and no empty
        // pattern component, so it matches a kite washed down to its colour.
        if (patterns != null && !patterns.layers().isEmpty()) {
            kite.set(DataComponents.BANNER_PATTERNS, patterns);
        }
        return kite;
    }

    /** The kite and the banner need two cells. */
    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.KITE_DECORATION.get();
    }
}
