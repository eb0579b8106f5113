// Stand-in, not the real game.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                               int color) {
        root().render(poseStack, buffer, packedLight, packedOverlay, color);
    }

    public abstract ModelPart root();
}
