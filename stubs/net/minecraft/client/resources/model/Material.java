// Stand-in, not the real game.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public VertexConsumer buffer(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderTypeGetter) {
        // No atlas here: the sprite's own texture stands in for its region of the atlas.
        return buffer.getBuffer(renderTypeGetter.apply(texture));
    }
}
