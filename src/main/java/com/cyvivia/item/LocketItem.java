/*
 * Stores one dimension-qualified block position on the stack as the LOCKET_POSITION component and
 * clears it again. A sneaking use goes to open, which removes the component; any other use goes to
 * close, which overwrites it with the player's current block and dimension. The component's
 * presence alone is what isClosed reports. The tooltip reads the same component to show either an
 * empty line or the stored coordinates, dimension id and a hint.
 */
package com.cyvivia.item;

import com.cyvivia.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A locket that stores one place: the position and dimension where its holder stood when it was
 * closed. Using it while sneaking clears the stored place again.
 */
public class LocketItem extends Item {

    public static final String CLOSED_PROPERTY = "closed";

    public LocketItem(Properties properties) {
        super(properties);
    }

    /**
     * True while any position component is on the stack, whatever its value; close sets it and
     * open removes it.
     */
    public static boolean isClosed(ItemStack stack) {
        return stack.has(ModDataComponents.LOCKET_POSITION.get());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneaking clears the stored place; a plain use stores the current one.
        return player.isShiftKeyDown() ? open(level, player, stack) : close(level, player, stack);
    }

    /**
     * The stack changes on both client and server, while the sound and message are issued only on
     * the server. Closing an already closed locket simply overwrites the earlier place.
     */
    private static InteractionResultHolder<ItemStack> close(Level level, Player player, ItemStack stack) {
        // blockPosition floors the player's coordinates, e.g. a player at 10.7, 64.0, -3.2 is
        // stored as 10, 64, -4.
        GlobalPos here = new GlobalPos(level.dimension(), player.blockPosition());
        stack.set(ModDataComponents.LOCKET_POSITION.get(), here);
        if (!level.isClientSide()) {
            // A null player argument makes the sound audible to the user as well as to others
            // nearby.
            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.PLAYERS, 0.7F, 1.2F);
            // The true flag shows the text in the action bar rather than in chat.
            player.displayClientMessage(Component.translatable(
                "item.cyvivia.locket.stored", describe(here.pos())), true);
        }
        // sidedSuccess reports SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    private static InteractionResultHolder<ItemStack> open(Level level, Player player, ItemStack stack) {
        // Opening an empty locket passes, so no component change, sound or message happens and the
        // use is left to other handling.
        if (!isClosed(stack)) {
            return InteractionResultHolder.pass(stack);
        }
        stack.remove(ModDataComponents.LOCKET_POSITION.get());
        if (!level.isClientSide()) {
            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_BREAK,
                SoundSource.PLAYERS, 0.6F, 1.4F);
            player.displayClientMessage(Component.translatable("item.cyvivia.locket.cleared"), true);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // get returns null when the component is absent, which is the open state.
        GlobalPos held = stack.get(ModDataComponents.LOCKET_POSITION.get());
        if (held == null) {
            tooltip.add(Component.translatable("item.cyvivia.locket.empty").withStyle(ChatFormatting.GRAY));
            return;
        }
        tooltip.add(Component.translatable("item.cyvivia.locket.holding", describe(held.pos()))
            .withStyle(ChatFormatting.AQUA));
        // Dimension id shown raw as its resource location, e.g. minecraft:overworld.
        tooltip.add(Component.literal(held.dimension().location().toString()).withStyle(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.translatable("item.cyvivia.locket.hint").withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Plain literal text, not translated, e.g. 10, 64, -4.
     */
    private static Component describe(BlockPos pos) {
        return Component.literal(pos.getX() + ", " + pos.getY() + ", " + pos.getZ());
    }
}
