package com.cyvivia.curio;

import com.cyvivia.Config;
import com.cyvivia.event.FrogDecoyHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Activating the curio throws a frog a short distance ahead.
 * The frog arcs forward with an upward hop and is tracked by {@link FrogDecoyHandler}.
 * A per-player cooldown limits how often a frog can be thrown.
 */
public class WindUpFrogCurio implements ICurio, ActivatableCurio {

    /** gameTime a player's frog was last thrown at, keyed by player entity id. */
    private static final Map<Integer, Long> LAST_THROWN = new ConcurrentHashMap<>();

    /** Upward bias added to the launch velocity. */
    private static final double LAUNCH_LIFT = 0.35;

    private final ItemStack stack;

    public WindUpFrogCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public String activationKey() {
        return "wind_up_frog";
    }

    @Override
    public void activate(ServerPlayer player, SlotContext slotContext, ItemStack stack) {
        ServerLevel level = player.serverLevel();
        long now = level.getGameTime();

        // With no earlier throw, the default of Long.MIN_VALUE plus the cooldown is far in the
        // past, so the first throw always goes ahead.
        long nextReady = LAST_THROWN.getOrDefault(player.getId(), Long.MIN_VALUE)
                + Config.FROG_COOLDOWN_TICKS.getAsInt();
        if (now < nextReady) {
            // The remaining ticks are shown as whole seconds, rounded up at 20 ticks per second.
            // With a throw at 1000 and a cooldown of 100, at tick 1050 this shows ceil(2.5) = 3.
            int secondsLeft = (int) Math.ceil((nextReady - now) / 20.0);
            player.displayClientMessage(
                    Component.translatable("item.cyvivia.wind_up_frog.winding", secondsLeft), true);
            return;
        }

        Frog frog = EntityType.FROG.create(level);
        // The cooldown is recorded only after a frog exists, so a failed create does not use it
        // up.
        if (frog == null) return;

        LAST_THROWN.put(player.getId(), now);

        Vec3 look = player.getLookAngle();
        double power = Config.FROG_LAUNCH_POWER.get();
        // The frog spawns just below eye height and faces the player's yaw.
        frog.moveTo(player.getX(), player.getEyeY() - 0.3, player.getZ(), player.getYRot(), 0f);
        frog.finalizeSpawn(level, level.getCurrentDifficultyAt(frog.blockPosition()),
                MobSpawnType.MOB_SUMMONED, null);
        // The lift is added on top of the look direction, so even a level or slightly downward
        // throw arcs upward.
        frog.setDeltaMovement(
                look.x * power,
                look.y * power + LAUNCH_LIFT,
                look.z * power);
        level.addFreshEntity(frog);

        // The expiry uses the same level game time that the decoy handler compares against.
        FrogDecoyHandler.track(frog, now + Config.FROG_LIFETIME_TICKS.getAsInt());
        level.playSound(null, player.blockPosition(), SoundEvents.FROG_LONG_JUMP,
                SoundSource.PLAYERS, 1.0f, 1.2f);
    }

    /** Called when a player logs out so stale entries don't accumulate. */
    public static void forget(int playerId) {
        // Entries are keyed by entity id, so they are removed when the player leaves.
        LAST_THROWN.remove(playerId);
    }

    /** Called from the server-stopping handler. */
    public static void forgetAll() {
        LAST_THROWN.clear();
    }
}
