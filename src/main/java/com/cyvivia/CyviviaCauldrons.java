package com.cyvivia;

import com.cyvivia.item.KiteItem;
import com.cyvivia.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lets a water cauldron wash a decorated kite, one step per use, as it washes a banner.
 */
public final class CyviviaCauldrons {

    /**
     * The interaction maps are plain shared maps, not a registry, which is why Cyvivia adds to
     * them from enqueueWork on the main thread rather than from a parallel setup handler.
     */
    static void register() {
        CauldronInteraction.WATER.map().put(ModItems.KITE.get(), CyviviaCauldrons::washKite);
    }

    /**
     * The top pattern layer comes off first; once none are left, the base colour goes. Each wash
     * costs one level of water.
     */
    private static ItemInteractionResult washKite(BlockState state, Level level, BlockPos pos, Player player,
                                                  InteractionHand hand, ItemStack stack) {
        // A plain kite has nothing to wash, so the click falls through to the cauldron itself.
        if (!KiteItem.isDecorated(stack)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client only predicts the swing; the server changes the stack and the water.
        if (!level.isClientSide) {
            ItemStack washed = stack.copyWithCount(1);
            BannerPatternLayers patterns = washed.getOrDefault(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY);
            if (!patterns.layers().isEmpty()) {
                BannerPatternLayers rest = patterns.removeLast();
                // With the last layer gone, the component goes too, so a kite washed down to its
                // colour equals one that was decorated with a plain banner.
                if (rest.layers().isEmpty()) {
                    washed.remove(DataComponents.BANNER_PATTERNS);
                } else {
                    washed.set(DataComponents.BANNER_PATTERNS, rest);
                }
            } else {
                washed.remove(DataComponents.BASE_COLOR);
            }

            stack.shrink(1);
            if (stack.isEmpty()) {
                // The held kite was the only one, so the washed kite simply takes its place.
                player.setItemInHand(hand, washed);
            } else if (!player.getInventory().add(washed)) {
                // A full inventory drops the washed kite at the player instead of losing it.
                player.drop(washed, false);
            }
            LayeredCauldronBlock.lowerFillLevel(state, level, pos);
        }
        // Success on the client swings the arm; the server consumes the click.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    private CyviviaCauldrons() {}
}
