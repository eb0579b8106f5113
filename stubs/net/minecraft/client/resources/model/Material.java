// Stand-in, not the real game.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public class Material {
    private final ResourceLocation atlasLocation;
    private final ResourceLocation texture;

    public Material(ResourceLocation atlasLocation, ResourceLocation texture) {
        this.atlasLocation = atlasLocation;
        this.texture = texture;
    }

    public ResourceLocation texture() {
        return texture;
    }

    public VertexConsumer buffer(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderTypeGetter) {
        // No atlas here: the sprite's own texture stands in for its region of the atlas.
        return buffer.getBuffer(renderTypeGetter.apply(texture));
    }
}
