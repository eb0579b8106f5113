/*
 * Now and then plants a random flower or short grass in the wearer's own block, on the server.
 * Each interval it rolls the configured chance and checks that the block is air above a grass
 * block. It then picks one of six sprouts and places it if it can survive there.
 */
package com.cyvivia.curio;

import com.cyvivia.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * "Sprout Satchel", a chance, per interval, to plant 1 random grass or flower block at the wearer's location
 * when they stand on a grass block.
 */
public class SproutSatchelCurio implements ICurio {

    private static final Block[] SPROUTS = {
            Blocks.SHORT_GRASS, Blocks.DANDELION, Blocks.POPPY,
            Blocks.AZURE_BLUET, Blocks.OXEYE_DAISY, Blocks.CORNFLOWER
    };

    private final ItemStack stack;

    public SproutSatchelCurio(ItemStack stack) {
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

        if (entity.tickCount % Config.SATCHEL_INTERVAL_TICKS.getAsInt() != 0) return;
        // nextDouble lies in [0, 1), so a chance of 0.25 passes on about a quarter of intervals, 0
        // never passes and 1 always passes.
        if (level.random.nextDouble() >= Config.SATCHEL_CHANCE.get()) return;

        BlockPos at = entity.blockPosition();
        if (!level.getBlockState(at).isAir() || !level.getBlockState(at.below()).is(Blocks.GRASS_BLOCK)) return;

        // nextInt(6) returns 0 to 5, so each sprout is equally likely.
        Block sprout = SPROUTS[level.random.nextInt(SPROUTS.length)];
        BlockState state = sprout.defaultBlockState();
        if (state.canSurvive(level, at)) {
            // UPDATE_ALL notifies neighbouring blocks as well as clients.
            level.setBlock(at, state, Block.UPDATE_ALL);
        }
    }
}
