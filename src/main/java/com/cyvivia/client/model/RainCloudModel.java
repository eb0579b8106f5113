package com.cyvivia.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Rigid model: a little cloud made of a base slab, a smaller top puff and a side puff.
 */
public class RainCloudModel<T extends LivingEntity> extends CurioModel<T> {

  /**
   * The base box uses u 0 to 108 and v 0 to 36 (2*(24+30) by 24+12). The top uses v 36 to 60 and
   * the side starts at v 60, so the three do not overlap.
   */
  public static final int TEXTURE_WIDTH = 128;
  public static final int TEXTURE_HEIGHT = 128;

  public final ModelPart cloud;
  public final ModelPart base;
  public final ModelPart top;
  public final ModelPart side;

  /**
   * These child names must match the ones createLayer builds.
   */
  public RainCloudModel(ModelPart root) {
    super(root);
    cloud = root.getChild(RIG).getChild("cloud");
    base = cloud.getChild("base");
    top = cloud.getChild("top");
    side = cloud.getChild("side");
  }

  public static LayerDefinition createLayer() {
    var mesh = new MeshDefinition();
    var rig = rig(mesh.getRoot());
    var cloud = rig.addOrReplaceChild("cloud", CubeListBuilder.create(), PartPose.ZERO);

    // Each puff rises from its pivot; the top sits on the base and the side puff
    // overlaps the base's edge.
    cloud.addOrReplaceChild("base", CubeListBuilder.create()
            .texOffs(0, 0)
            .addBox(-15F, -12F, -12F, 30F, 12F, 24F),
        PartPose.ZERO);
    // The box spans y -6 to 0 around a pivot at -12, so the top covers -18 to -12 and rests on the
    // base's top face.
    cloud.addOrReplaceChild("top", CubeListBuilder.create()
            .texOffs(0, 36)
            .addBox(-9F, -6F, -9F, 18F, 6F, 18F),
        PartPose.offset(0F, -12F, 0F));
    // This box spans x 8 to 20 and y -13 to -4, which overlaps the base, whose edge is at x 15.
    cloud.addOrReplaceChild("side", CubeListBuilder.create()
            .texOffs(0, 60)
            .addBox(-6F, -9F, -6F, 12F, 9F, 12F),
        PartPose.offset(14F, -4F, 0F));
    return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  @Override
  public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
    // The cloud is rigid; nothing to animate here.
  }
}
