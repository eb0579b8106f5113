// Stand-in, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 3);

    private final CauldronInteraction.InteractionMap interactions;

    public LayeredCauldronBlock(CauldronInteraction.InteractionMap interactions, BlockBehaviour.Properties properties) {
        super(properties);
        this.interactions = interactions;
        registerDefaultState(defaultBlockState().setValue(LEVEL, 1));
    }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        return interactions.map().get(stack.getItem()).interact(state, level, pos, player, hand, stack);
    }

    /**
     * Emits no block-change game event after lowering, which the game does.
     */
    public static void lowerFillLevel(BlockState state, Level level, BlockPos pos) {
        int fill = state.getValue(LEVEL) - 1;
        BlockState lowered = fill == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, fill);
        level.setBlockAndUpdate(pos, lowered);
    }
}
