/*
 * Gives a falling, airborne wearer Slow Falling on the server, and renews it on every tick the
 * fall lasts.
 */
package com.cyvivia.curio;

import com.cyvivia.Config;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Kite. Slow falling.
 */
public class KiteCurio implements ICurio {

    /** Falling this fast before the effect is applied (blocks per tick). */
    private static final double CATCH_SPEED = -0.4;

    private final ItemStack stack;

    public KiteCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity entity = slotContext.entity();
        if (entity.level().isClientSide()) return;

        // Standing, swimming or gliding with elytra skips the catch, so the effect is not renewed
        // in those states.
        if (entity.onGround() || entity.isInWater() || entity.isFallFlying()) return;

        // Vertical speed is negative when falling. At -0.3 the wearer is slower than the catch
        // speed and the method returns, while -0.5 gets the effect.
        if (entity.getDeltaMovement().y > CATCH_SPEED) return;

        // Amplifier 0 is level I. The flags mark the effect ambient, hide its particles and show
        // its icon.
        entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING,
                Config.KITE_EFFECT_DURATION_TICKS.getAsInt(), 0, true, false, true));
    }
}
