// Stand-in, not the real game.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name and a texture, while the game's render types also carry vertex format, shader
 * and blending state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType armorCutoutNoCull(ResourceLocation location) {
        return new RenderType("armor_cutout_no_cull", location);
    }

    public static RenderType entitySolid(ResourceLocation location) {
        return new RenderType("entity_solid", location);
    }

    public static RenderType entityNoOutline(ResourceLocation location) {
        return new RenderType("entity_no_outline", location);
    }

    public static RenderType armorEntityGlint() {
        return new RenderType("armor_entity_glint",
                ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_entity.png"));
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
