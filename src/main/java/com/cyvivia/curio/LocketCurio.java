/*
 * Teleports the wearer to a position stored on the locket stack when activated, on the server.
 * Checks run in order: config switch, stored position present, same dimension, then cooldown. Each
 * failure except the disabled switch ends with an action-bar message. Cooldowns live in a static
 * map shared by every locket and keyed by entity id, so they follow the player rather than the
 * item.
 */
package com.cyvivia.curio;

import com.cyvivia.Config;
import com.cyvivia.registry.ModDataComponents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Locket to fast travel.
 * <p>
 * Activating it teleports the wearer to the position stored on the locket, within the same dimension and after a cooldown.
 */
public class LocketCurio implements ICurio, ActivatableCurio {

    /** When each player last teleported, keyed by entity id, server-authoritative. */
    private static final Map<Integer, Long> LAST_USED = new ConcurrentHashMap<>();

    private final ItemStack stack;

    public LocketCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public String activationKey() {
        return "locket";
    }

    @Override
    public void activate(ServerPlayer player, SlotContext slotContext, ItemStack stack) {
        if (!Config.LOCKET_ALLOW_TELEPORT.get()) return;

        GlobalPos stored = stack.get(ModDataComponents.LOCKET_POSITION.get());
        if (stored == null) {
            player.displayClientMessage(Component.translatable("item.cyvivia.locket.empty_use"), true);
            return;
        }

        ServerLevel level = player.serverLevel();
        if (!stored.dimension().equals(level.dimension())) {
            player.displayClientMessage(Component.translatable("item.cyvivia.locket.wrong_world"), true);
            return;
        }

        long now = level.getGameTime();
        // With no entry, the default Long.MIN_VALUE plus the cooldown stays far below any game
        // time, so a first use is always ready.
        long lastUsed = LAST_USED.getOrDefault(player.getId(), Long.MIN_VALUE);
        long readyAt = lastUsed + Config.LOCKET_TELEPORT_COOLDOWN_TICKS.getAsInt();
        if (now < readyAt) {
            // Remaining ticks become whole seconds, rounded up, then minutes and seconds for the
            // message. For example, 1250 ticks left gives 62.5, so 63 seconds, shown as 1 minute
            // and 3 seconds.
            int secondsLeft = (int) Math.ceil((readyAt - now) / 20.0);
            player.displayClientMessage(Component.translatable("item.cyvivia.locket.cooling",
                    secondsLeft / 60, secondsLeft % 60), true);
            return;
        }

        // The use is recorded before the teleport, so the cooldown counts from departure time.
        LAST_USED.put(player.getId(), now);

        BlockPos at = stored.pos();
        // A null player in playSound sends the chime to everyone nearby, the wearer included. The
        // lower pitch plays at departure and the higher one at arrival.
        level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.PLAYERS, 0.8f, 0.9f);
        // Adding 0.5 to X and Z centres the wearer on the stored block. Y is used as stored and
        // the wearer's facing is kept.
        player.teleportTo(level, at.getX() + 0.5, at.getY(), at.getZ() + 0.5,
                player.getYRot(), player.getXRot());
        level.playSound(null, at, SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.PLAYERS, 0.8f, 1.3f);
    }

    /** Drops a player's cooldown; the map never shrinks on its own. */
    public static void forget(int entityId) {
        LAST_USED.remove(entityId);
    }

    /** Clears every cooldown. */
    public static void forgetAll() {
        LAST_USED.clear();
    }
}
