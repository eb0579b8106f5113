// Stand-in, not the real game.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Survival checks only for farmland below, whereas the game's crops also need enough light.
 */
public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);
    private static final int MAX_AGE = 7;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    public int getMaxAge() {
        return MAX_AGE;
    }

    public BlockState getStateForAge(int age) {
        return defaultBlockState().setValue(AGE, age);
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) >= getMaxAge();
    }

    @Override
    protected boolean mayPlaceOn(BlockState below) {
        return below.is(Blocks.FARMLAND);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return !isMaxAge(state);
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = Math.min(state.getValue(AGE) + random.nextIntBetweenInclusive(2, 5), getMaxAge());
        level.setBlock(pos, getStateForAge(age), UPDATE_CLIENTS);
    }

    @Override
    protected List<ItemStack> getDrops(BlockState state) {
        return isMaxAge(state)
                ? List.of(new ItemStack(Items.WHEAT), new ItemStack(Items.WHEAT_SEEDS))
                : List.of(new ItemStack(Items.WHEAT_SEEDS));
    }
}
