package com.cyvivia.curio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Snow Globe, snow follows the player. Each activation steps the snowfall intensity: off, light, medium, heavy.
 * <p>
 * Intensity is server-authoritative per player: the server changes the state and reports it back in a message.
 */
public class SnowGlobeCurio implements ICurio, ActivatableCurio {

    /** Snowflakes spawned per tick, per intensity level (level 0 = off). */
    private static final int[] INTENSITY_PARTICLES = {0, 1, 3, 8};
    /**
     * Horizontal particle spread per level, used on x and z; the vertical spread is fixed at 0.25.
     */
    private static final double[] INTENSITY_SPREAD = {0.0, 0.5, 0.9, 1.4};
    /** Lang key suffixes, index = intensity. */
    private static final String[] INTENSITY_NAMES = {"off", "light", "medium", "heavy"};

    /** Server truth, entity id to level; a missing key means off. */
    private static final Map<Integer, Integer> INTENSITY = new ConcurrentHashMap<>();

    private final ItemStack stack;

    public SnowGlobeCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public String activationKey() {
        return "snow_globe";
    }

    @Override
    public void activate(ServerPlayer player, SlotContext slotContext, ItemStack stack) {
        // Step to the next level, wrapping from the last back to off
        int current = INTENSITY.getOrDefault(player.getId(), 0);
        // Wraps heavy (3) back to off (0). The particle, spread and name arrays must all be the
        // same length.
        int next = (current + 1) % INTENSITY_PARTICLES.length;
        if (next == 0) {
            // Off removes the key instead of storing 0, so players left off keep no entry.
            INTENSITY.remove(player.getId());
        } else {
            INTENSITY.put(player.getId(), next);
        }

        player.serverLevel().playSound(null, player.blockPosition(), SoundEvents.SNOW_PLACE,
                SoundSource.PLAYERS, 0.7f, 1.2f + next * 0.15f);
        player.displayClientMessage(Component.translatable("item.cyvivia.snow_globe.intensity",
                Component.translatable("item.cyvivia.snow_globe." + INTENSITY_NAMES[next])), true);
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity entity = slotContext.entity();
        if (!(entity.level() instanceof ServerLevel level)) return;

        // The level is kept per entity, not per stack, so a globe handed to another wearer does
        // not bring its level along.
        int intensity = INTENSITY.getOrDefault(entity.getId(), 0);
        if (intensity <= 0) return;

        // Spawned 0.5 blocks above the top of the hitbox; the server sends them out to clients.
        level.sendParticles(ParticleTypes.SNOWFLAKE,
                entity.getX(), entity.getY() + entity.getBbHeight() + 0.5, entity.getZ(),
                INTENSITY_PARTICLES[intensity], INTENSITY_SPREAD[intensity], 0.25, INTENSITY_SPREAD[intensity], 0.01);
    }

    /**
     * Removes one wearer's level. Unequipping leaves the entry in place; only cycling to off or
     * this call removes it.
     */
    public static void forget(int entityId) {
        INTENSITY.remove(entityId);
    }

    public static void forgetAll() {
        INTENSITY.clear();
    }
}
