// Stand-in, not the real game.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling");

    private static Holder<MobEffect> register(String name) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT,
                ResourceLocation.withDefaultNamespace(name), new MobEffect()));
    }

    private MobEffects() {
    }
}
