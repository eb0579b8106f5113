// Stand-in, not the real game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

// A few vanilla patterns, registered when this class loads (a datapack registry in the real game).
public class BannerPatterns {
    public static final ResourceKey<BannerPattern> STRIPE_BOTTOM = register("stripe_bottom");
    public static final ResourceKey<BannerPattern> CREEPER = register("creeper");

    private static ResourceKey<BannerPattern> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Registry.register(BuiltInRegistries.BANNER_PATTERN, id, new BannerPattern(id, "block.minecraft.banner." + name));
        return ResourceKey.create(Registries.BANNER_PATTERN, id);
    }
}
