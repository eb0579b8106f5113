package com.cyvivia.curio;

import com.cyvivia.Config;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Worry Stone — slowly tops up the wearer's health once per configured
 * interval, but only when health is below the configured health floor,
 * and never past that floor.
 */
public class WorryStoneCurio implements ICurio {

    private final ItemStack stack;

    public WorryStoneCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity wearer = slotContext.entity();
        if (wearer.level().isClientSide()) return;

        int interval = Config.WORRY_STONE_INTERVAL_TICKS.getAsInt();
        if (wearer.tickCount % interval != 0) return;

        // The config holds Double values, which are unboxed and then narrowed to float to match
        // entity health.
        float floor = (float) (double) Config.WORRY_STONE_HEALTH_FLOOR.get();
        float health = wearer.getHealth();
        // Dead wearers, with health at or below 0, are never healed. Healing stops once health
        // reaches the floor.
        if (health <= 0f || health >= floor) return;

        float heal = (float) (double) Config.WORRY_STONE_HEAL_AMOUNT.get();
        // The heal is capped at the gap to the floor. With a floor of 10, health of 8.5 and a heal
        // of 4, only 1.5 is restored.
        wearer.heal(Math.min(heal, floor - health));
    }
}
