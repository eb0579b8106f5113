package com.cyvivia.curio;

import com.cyvivia.Config;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Wind Chime — calls nearby animals toward the wearer. Every interval, finds
 * un-leashed, non-baby Animal entities within the configured radius and
 * tells the idle ones to walk to the wearer.
 *
 * Caps the number of animals affected per interval.
 */
public class WindChimeCurio implements ICurio {

    private static final double WALK_SPEED = 1.0;

    private final ItemStack stack;

    public WindChimeCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity wearer = slotContext.entity();
        // The pattern check keeps this server-only and supplies the ServerLevel used for the
        // entity query.
        if (!(wearer.level() instanceof ServerLevel level)) return;

        int interval = Config.WIND_CHIME_INTERVAL_TICKS.getAsInt();
        // Animals are called only on ticks that are a multiple of the interval.
        if (wearer.tickCount % interval != 0) return;

        double radius = Config.WIND_CHIME_RADIUS.getAsInt();
        // The search box is the wearer's own box grown by the radius on every side, not a sphere.
        AABB box = wearer.getBoundingBox().inflate(radius);

        List<Animal> nearby = level.getEntitiesOfClass(
                Animal.class, box, a -> a.isAlive() && !a.isLeashed() && !a.isBaby());
        // Only animals actually sent walking count toward the cap, so a cap of 0 calls none.
        int callThreshold = Config.WIND_CHIME_MAX_ANIMALS.getAsInt();
        int called = 0;
        for (Animal animal : nearby) {
            if (called >= callThreshold) break;
            // Animals already following a path are left alone and do not use up the cap.
            if (!animal.getNavigation().isDone()) continue;
            animal.getNavigation().moveTo(wearer.getX(), wearer.getY(), wearer.getZ(), WALK_SPEED);
            called++;
        }
    }
}
