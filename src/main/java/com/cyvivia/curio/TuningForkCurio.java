/*
 * Each time the wearer's tick count hits the configured interval on the server, this reads the
 * block the fork stack is paired to and scans the loaded positions in the cube around the wearer
 * for the closest matching block. It turns that distance into a chime pitch and spawns a note
 * particle above the wearer. Nothing plays when no block is paired or none lies in range.
 */
package com.cyvivia.curio;

import com.cyvivia.Config;
import com.cyvivia.item.TuningForkItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Worn form of the Tuning Fork. While equipped, if the paired block sits
 * within range of the wearer, the fork pings — pitch scales with proximity.
 */
public class TuningForkCurio implements ICurio {

    private final ItemStack stack;

    public TuningForkCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity wearer = slotContext.entity();
        // The pattern binding returns early on the client and supplies the ServerLevel that
        // sendParticles needs.
        if (!(wearer.level() instanceof ServerLevel level)) return;

        int interval = Config.TUNING_FORK_INTERVAL_TICKS.getAsInt();
        // Fires only when tickCount is a multiple of interval, so an interval of 20 pings once
        // every 20 ticks.
        if (wearer.tickCount % interval != 0) return;

        Block target = TuningForkItem.targetOf(stack);
        if (target == null) return;

        int radius = Config.TUNING_FORK_RADIUS.getAsInt();
        BlockPos center = wearer.blockPosition();

        // Linear scan of the cube around the wearer for the nearest loaded target block.
        double nearest = Double.MAX_VALUE;
        // betweenClosed includes both corners, so a radius r checks (2r+1)^3 positions; radius 8
        // means 4913 checks per ping.
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-radius, -radius, -radius),
                center.offset(radius, radius, radius))) {
            if (!level.isLoaded(pos)) continue;
            if (level.getBlockState(pos).is(target)) {
                double d = Math.sqrt(center.distSqr(pos));
                if (d < nearest) nearest = d;
            }
        }
        // The sentinel survives only when no loaded position held the target block.
        if (nearest == Double.MAX_VALUE) return;

        // Distance is Euclidean while the scan is a cube, so corner hits up to r·√3 away clamp to
        // 0. Radius 8, nearest 2: 1 − 0.25 = 0.75, pitch 0.6 + 0.9 = 1.5; distance 0 gives 1.8,
        // and 8 or more gives 0.6.
        float normalised = (float) (1.0 - Math.min(nearest / radius, 1.0));
        float pitch = 0.6f + normalised * 1.2f;
        // A null player excludes nobody, so the wearer hears the chime as well.
        level.playSound(
                null,
                center,
                SoundEvents.NOTE_BLOCK_CHIME.value(),
                SoundSource.PLAYERS,
                0.5f,
                pitch);

        level.sendParticles(
                ParticleTypes.NOTE,
                wearer.getX(),
                wearer.getY() + wearer.getBbHeight() + 0.3,
                wearer.getZ(),
                1,
                0.2, 0.0, 0.2,
                0.0);
    }
}
