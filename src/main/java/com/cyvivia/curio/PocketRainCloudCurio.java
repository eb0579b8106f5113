package com.cyvivia.curio;

import com.cyvivia.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Keeps the farmland in a square patch centred on the wearer at full moisture, so the patch tracks the player
 * around the farm. Also puts out the wearer when they burn.
 */
public class PocketRainCloudCurio implements ICurio {

    /**
     * Farmland moisture runs 0 to 7; 7 is fully wet.
     */
    private static final int MAX_MOISTURE = 7;
    /** Blocks the wet patch reaches above and below the wearer. */
    private static final int VERTICAL_REACH = 1;

    private final ItemStack stack;

    public PocketRainCloudCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity entity = slotContext.entity();
        if (!(entity.level() instanceof ServerLevel level)) return;

        // Fire is put out every tick, ahead of the interval check, so it is not throttled.
        if (entity.isOnFire()) entity.clearFire();

        // The configured interval must be at least 1; a zero would make the modulo throw.
        if (entity.tickCount % Config.RAIN_CLOUD_INTERVAL_TICKS.getAsInt() != 0) return;

        int radius = Config.RAIN_CLOUD_RADIUS.getAsInt();
        BlockPos center = entity.blockPosition();
        // The patch is (2r+1) × 3 × (2r+1): radius 4 gives 243 positions. A reach of 1 covers the
        // farmland under the wearer's feet.
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-radius, -VERTICAL_REACH, -radius),
                center.offset(radius, VERTICAL_REACH, radius))) {
            if (!level.isLoaded(pos)) continue;
            BlockState state = level.getBlockState(pos);
            // Only dry farmland is written, so wet blocks cost no update.
            if (state.getBlock() instanceof FarmBlock && state.getValue(FarmBlock.MOISTURE) < MAX_MOISTURE) {
                // Flag 2 = notify clients only: the steady spray never queues neighbour updates
                level.setBlock(pos, state.setValue(FarmBlock.MOISTURE, MAX_MOISTURE), Block.UPDATE_CLIENTS);
            }
        }
    }
}
