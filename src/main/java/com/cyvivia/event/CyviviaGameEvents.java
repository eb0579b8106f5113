/*
 * Two server-side hooks driven by worn trinkets. When a Lucky Coin wearer kills something, one
 * random roll against the configured chance decides whether every dropped item is copied, and a
 * chime with particles marks success if feedback is on. When a Gardener's Gloves wearer
 * right-clicks a fully grown crop, the server drops the harvest and resets the crop to age 0, and
 * the click is consumed on both sides.
 */
package com.cyvivia.event;

import com.cyvivia.Config;
import com.cyvivia.registry.ModItems;
import com.cyvivia.util.CurioUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Game event handling for trinkets that don't fit any existing handler class:
 * Lucky Coin and Gardener's Gloves.
 */
@EventBusSubscriber(modid = "cyvivia")
public final class CyviviaGameEvents {

    /** Has a configured chance to duplicate every drop when a victim falls to a wearer of {@link ModItems#LUCKY_COIN}. */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // The source's responsible entity is used, so a player's projectile kill also counts.
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof Player player)) return;
        if (!CurioUtil.isEquipped(player, ModItems.LUCKY_COIN.get())) return;

        double chance = Config.LUCKY_COIN_CHANCE.get();
        if (chance <= 0.0) return;
        // nextDouble lies in [0, 1), so chance 0.25 succeeds on rolls below 0.25 and a chance of 1
        // or more always succeeds. One roll covers the whole list, so either every drop is copied
        // or none is.
        if (player.level().getRandom().nextDouble() >= chance) return;

        // Copies are gathered separately and added afterwards, because adding to the drops while
        // looping over them would change the collection mid-iteration.
        List<ItemEntity> duplicates = new ArrayList<>();
        for (ItemEntity drop : event.getDrops()) {
            // Each copy gets the same position and its own copied stack, so the two entities never
            // share one ItemStack.
            ItemEntity copy = new ItemEntity(
                    drop.level(),
                    drop.getX(), drop.getY(), drop.getZ(),
                    drop.getItem().copy());
            copy.setDefaultPickUpDelay();
            duplicates.add(copy);
        }

        // An empty drop list also skips the feedback, so no chime plays when nothing was
        // duplicated.
        if (duplicates.isEmpty()) return;

        event.getDrops().addAll(duplicates);
        announceLuck(event.getEntity());
    }

    /**
     * Plays a small chime and sparkle at the victim so the wearer knows the coin
     * took effect. Only runs on the server and only when feedback is enabled.
     */
    private static void announceLuck(LivingEntity victim) {
        if (!Config.LUCKY_COIN_FEEDBACK.get()) return;
        // The chime and particles need a ServerLevel, so nothing is shown on the client side.
        if (!(victim.level() instanceof ServerLevel level)) return;
        level.playSound(
                null,
                victim.blockPosition(),
                SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.PLAYERS,
                0.7f,
                1.5f);
        level.sendParticles(
                ParticleTypes.HAPPY_VILLAGER,
                victim.getX(),
                victim.getY() + victim.getBbHeight() * 0.6,
                victim.getZ(),
                10,
                0.4, 0.4, 0.4,
                0.0);
    }

    /** Handles right-clicking a fully-grown {@link CropBlock} with Gardener's Gloves equipped. */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        // The block-state checks come before the curio lookup, so the equipment check only runs on
        // ripe crops.
        if (!(state.getBlock() instanceof CropBlock crop)) return;
        if (!crop.isMaxAge(state)) return;
        if (!CurioUtil.isEquipped(player, ModItems.GARDENERS_GLOVES.get())) return;

        // Only the server drops items and resets the block. Both sides still cancel, so the
        // default interaction does not also run.
        if (level instanceof ServerLevel serverLevel) {
            // Drops come from the crop's loot as if the player had broken it bare-handed, with no
            // block entity.
            Block.dropResources(state, serverLevel, pos, null, player, ItemStack.EMPTY);
            // The crop is replanted at age 0 without consuming a seed.
            serverLevel.setBlockAndUpdate(pos, crop.getStateForAge(0));
        }

        event.setCanceled(true);
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide()));
    }

    private CyviviaGameEvents() {}
}
