/*
 * Keeps a block id string in the TUNING_FORK_TARGET component, chosen from the configured
 * TUNING_FORK_TARGETS list. A sneaking use advances the stored id to the next list entry, wrapping
 * at the end, and announces the new block; a plain use passes. targetOf resolves the stored id, or
 * the first list entry when none is stored, to a registered block, and the tooltip names that
 * block or shows a fallback. The config list is read afresh on every call, so both the cycle and
 * the default follow its current contents.
 */
package com.cyvivia.item;

import com.cyvivia.Config;
import com.cyvivia.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * A tuning fork set to one block from the configured target list. Using it while sneaking
 * switches to the next target in the list and announces the choice.
 */
public class TuningForkItem extends Item {

    public TuningForkItem(Properties properties) {
        super(properties);
    }

    /** The block this fork is tuned to; null when the configured list is empty or the id names no block. */
    public static Block targetOf(ItemStack stack) {
        List<? extends String> targets = Config.TUNING_FORK_TARGETS.get();
        if (targets.isEmpty()) {
            return null;
        }
        // An unset component falls back to the first configured id, so a fresh fork reports that
        // block.
        String id = stack.getOrDefault(ModDataComponents.TUNING_FORK_TARGET.get(), targets.get(0));
        // tryParse yields null for a malformed id, and a well-formed id with no registered block
        // misses the registry; both cases return null.
        ResourceLocation key = ResourceLocation.tryParse(id);
        return key == null ? null : BuiltInRegistries.BLOCK.getOptional(key).orElse(null);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only a sneaking use retunes; otherwise pass leaves the use to other handling.
        if (!player.isShiftKeyDown()) {
            return InteractionResultHolder.pass(stack);
        }
        List<? extends String> targets = Config.TUNING_FORK_TARGETS.get();
        if (targets.isEmpty()) {
            return InteractionResultHolder.pass(stack);
        }
        // A fork with nothing stored counts as tuned to the first entry, so its first retune moves
        // to index 1.
        String current = stack.getOrDefault(ModDataComponents.TUNING_FORK_TARGET.get(), targets.get(0));
        // indexOf gives -1 for an id not in the list, e.g. one dropped from the config, so the
        // cycle restarts at 0. With targets [a, b, c]: stored b gives (1+1)%3 = 2, so c; stored c
        // gives (2+1)%3 = 0, so a.
        int next = (targets.indexOf(current) + 1) % targets.size();
        String chosen = targets.get(next);
        // The stack is updated on both sides; the sound and message below are server-only.
        stack.set(ModDataComponents.TUNING_FORK_TARGET.get(), chosen);
        if (!level.isClientSide()) {
            level.playSound(null, player.blockPosition(), SoundEvents.NOTE_BLOCK_CHIME.value(),
                SoundSource.PLAYERS, 0.6F, 1.4F);
            player.displayClientMessage(Component.translatable(
                "item.cyvivia.tuning_fork.retuned", describe(chosen)), true);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // targetOf is null for an empty list or an id naming no block, which selects the fallback
        // text.
        Block target = targetOf(stack);
        tooltip.add(Component.translatable("item.cyvivia.tuning_fork.listening",
            target != null ? target.getName() : Component.translatable("item.cyvivia.tuning_fork.nothing"))
            .withStyle(ChatFormatting.AQUA));
    }

    /**
     * Unlike targetOf, this never returns null: a malformed or unregistered id is shown as its raw
     * text.
     */
    private static Component describe(String id) {
        ResourceLocation key = ResourceLocation.tryParse(id);
        if (key == null) {
            return Component.literal(id);
        }
        return BuiltInRegistries.BLOCK.getOptional(key)
            .map(Block::getName)
            .orElse(Component.literal(id));
    }
}
