// Stand-in, not the real game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.*;

public class ItemRenderer {
    public static VertexConsumer getArmorFoilBuffer(MultiBufferSource bufferSource, RenderType renderType,
                                                    boolean hasFoil) {
        VertexConsumer base = bufferSource.getBuffer(renderType);
        if (!hasFoil) {
            return base;
        }
        VertexConsumer glint = bufferSource.getBuffer(RenderType.armorEntityGlint());
        return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> {
            glint.addVertex(x, y, z, color, u, v, overlay, light, nx, ny, nz);
            base.addVertex(x, y, z, color, u, v, overlay, light, nx, ny, nz);
        };
    }
}
