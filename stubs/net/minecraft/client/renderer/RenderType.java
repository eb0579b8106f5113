// Stand-in, not the real game.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
    private static final ResourceLocation ENCHANTED_GLINT_ENTITY =
            ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_entity.png");

    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    private static RenderType of(String name, ResourceLocation texture) {
        return TYPES.computeIfAbsent(name + "[" + texture + "]", key -> new RenderType(name, texture));
    }

    public static RenderType armorCutoutNoCull(ResourceLocation location) {
        return of("armor_cutout_no_cull", location);
    }

    public static RenderType entitySolid(ResourceLocation location) {
        return of("entity_solid", location);
    }

    public static RenderType entityNoOutline(ResourceLocation location) {
        return of("entity_no_outline", location);
    }

    public static RenderType armorEntityGlint() {
        return of("armor_entity_glint", ENCHANTED_GLINT_ENTITY);
    }

    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
