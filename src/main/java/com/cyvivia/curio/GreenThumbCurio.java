/*
 * Bonemeals crops and stems near the wearer on the server, once every configured interval of the
 * wearer's tick count. Each firing scans a box around the wearer's block and collects the crop
 * positions that can still grow. It then applies bonemeal to a few of them chosen at random,
 * firing the bonemeal level event at each one that grew.
 */
package com.cyvivia.curio;

import com.cyvivia.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Green Thumb. Periodically bonemeals random crops around the wearer.
 */
public class GreenThumbCurio implements ICurio {

    private static final int BONEMEAL_PARTICLES_EVENT = 2005;
    /** Blocks scanned above and below the wearer. */
    private static final int VERTICAL_REACH = 2;

    private final ItemStack stack;

    public GreenThumbCurio(ItemStack stack) {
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

        // The wearer's own tickCount drives the schedule, so with an interval of 100 the work runs
        // on that entity's ticks 0, 100, 200 and so on.
        if (entity.tickCount % Config.GREEN_THUMB_INTERVAL_TICKS.getAsInt() != 0) return;

        List<BlockPos> crops = findNearbyCrops(level, entity.blockPosition(), Config.GREEN_THUMB_RADIUS.getAsInt());
        if (crops.isEmpty()) return;

        RandomSource random = level.random;
        // The number of picks is capped at the number of crops found, so 4 per interval with 2
        // crops gives 2 picks. Picks are drawn with replacement, so one position can be chosen
        // twice.
        int bonemealed = Math.min(Config.GREEN_THUMB_CROPS_PER_INTERVAL.getAsInt(), crops.size());
        for (int i = 0; i < bonemealed; i++) {
            BlockPos pos = crops.get(random.nextInt(crops.size()));
            // The state is read again because an earlier pick this interval may have grown the
            // same crop to its last stage. After that isValidBonemealTarget fails and the pick is
            // skipped.
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() instanceof BonemealableBlock growable
                    && growable.isValidBonemealTarget(level, pos, state)) {
                growable.performBonemeal(level, random, pos, state);
                level.levelEvent(BONEMEAL_PARTICLES_EVENT, pos, 0);
            }
        }
    }

    /** Loaded, bonemeal-able crops/stems within the box, re-scanned every interval so newly planted crops are found. */
    private static List<BlockPos> findNearbyCrops(ServerLevel level, BlockPos center, int radius) {
        List<BlockPos> found = new ArrayList<>();
        // The box spans the radius on both horizontal axes and VERTICAL_REACH up and down, so
        // radius 3 gives 7 by 5 by 7, which is 245 positions checked each interval.
        for (BlockPos pos : BlockPos.betweenClosed(
                center.offset(-radius, -VERTICAL_REACH, -radius),
                center.offset(radius, VERTICAL_REACH, radius))) {
            if (!level.isLoaded(pos)) continue;
            BlockState state = level.getBlockState(pos);
            // Crops and stems only; not saplings or grass
            if ((state.getBlock() instanceof CropBlock || state.getBlock() instanceof StemBlock)
                    && state.getBlock() instanceof BonemealableBlock growable
                    && growable.isValidBonemealTarget(level, pos, state)) {
                // betweenClosed hands out one mutable position that it moves on each step, so an
                // immutable copy is stored instead.
                found.add(pos.immutable());
            }
        }
        return found;
    }
}
