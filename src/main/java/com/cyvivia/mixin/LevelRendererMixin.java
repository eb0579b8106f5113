/*
 * Lifts the block-light part of the packed light value LevelRenderer computes for a position
 * whenever DynamicLightManager reports a brighter level there. It hooks the return of
 * getLightColor, reads the result, and replaces it only when the dynamic level is higher, keeping
 * sky light and the other bits.
 */
package com.cyvivia.mixin;

import com.cyvivia.client.light.DynamicLightManager;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the block light part of the packed light value returned by
 * {@code getLightColor(BlockAndTintGetter, BlockState, BlockPos)} wherever
 * {@link DynamicLightManager} reports a brighter dynamic light.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererMixin {

    /**
     * Block light occupies bits 4 to 7 of the packed value, a level from 0 to 15.
     */
    private static final int BLOCK_LIGHT_MASK = 0xF0;
    private static final int BLOCK_LIGHT_SHIFT = 4;

    @Inject(method = "getLightColor(Lnet/minecraft/world/level/BlockAndTintGetter;"
        + "Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/core/BlockPos;)I",
        at = @At("RETURN"), cancellable = true)
    private static void cyvivia$applyDynamicLight(BlockAndTintGetter level, BlockState state, BlockPos pos,
                                                   CallbackInfoReturnable<Integer> callback) {
        // Skips the per-position lookup while the manager holds no lights.
        if (DynamicLightManager.isEmpty()) {
            return;
        }
        int dynamic = DynamicLightManager.getLightAt(pos);
        if (dynamic <= 0) {
            return;
        }
        int packed = callback.getReturnValue();
        int existing = (packed & BLOCK_LIGHT_MASK) >> BLOCK_LIGHT_SHIFT;
        // Never darkens: an equal or lower dynamic level leaves the original return value.
        if (dynamic > existing) {
            // E.g. packed 0x00F00050 holds block light 5; dynamic 12 gives (0x00F00050 & ~0xF0) |
            // 0xC0 = 0x00F000C0, keeping the sky light in the upper bits.
            int brightened = (packed & ~BLOCK_LIGHT_MASK) | (dynamic << BLOCK_LIGHT_SHIFT);
            callback.setReturnValue(brightened);
        }
    }
}
