// Stand-in, not the real game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> LUCK = register("generic.luck", 0.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);

    /**
     * These have no min or max bounds, unlike the game's ranged attributes.
     */
    private static Holder<Attribute> register(String name, double defaultValue) {
        return BuiltInRegistries.ATTRIBUTE.wrapAsHolder(Registry.register(BuiltInRegistries.ATTRIBUTE,
                ResourceLocation.withDefaultNamespace(name), new Attribute(defaultValue)));
    }

    private Attributes() {
    }
}
