package com.cyvivia.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Rigid model: a stove body with a smaller block on top.
 */
public class StoveModel<T extends LivingEntity> extends CurioModel<T> {

  /**
   * The body uses u 0 to 58 and v 0 to 27 (2*(9+20) by 9+18), so the top block starts below it at
   * v 28.
   */
  public static final int TEXTURE_WIDTH = 128;
  public static final int TEXTURE_HEIGHT = 128;

  /** Stove body dimensions in pixels. */
  public static final int BODY_WIDTH = 20;
  /**
   * The body box is centred only while its x origin of -10 equals -BODY_WIDTH / 2.
   */
  public static final int BODY_HEIGHT = 18;
  public static final int BODY_DEPTH = 9;

  public final ModelPart stove;

  public StoveModel(ModelPart root) {
    super(root);
    stove = root.getChild(RIG).getChild("stove");
  }

  public static LayerDefinition createLayer() {
    var mesh = new MeshDefinition();
    var rig = rig(mesh.getRoot());
    // The pivot is at y -20, so the body spans y -20 to -2 and the top block y -26 to -20, sitting
    // on the body.
    rig.addOrReplaceChild("stove", CubeListBuilder.create()
            // The body.
            .texOffs(0, 0)
            .addBox(-10F, 0F, 0F, BODY_WIDTH, BODY_HEIGHT, BODY_DEPTH)
            // The block on top of the body.
            .texOffs(0, 28)
            .addBox(-4F, -6F, 1F, 8F, 6F, 8F),
        PartPose.offset(0F, -20F, 4F));
    return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  @Override
  public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
    // The stove is rigid; nothing to animate here.
  }
}
