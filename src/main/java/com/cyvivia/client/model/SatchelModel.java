package com.cyvivia.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Rigid model: a satchel with a band around it and three small rods sticking out of its top.
 */
public class SatchelModel<T extends LivingEntity> extends CurioModel<T> {

  /**
   * The body uses v 0 to 20 (6+14) and the band v 22 to 32 (7+3). Each rod's strip is 4 pixels
   * wide (2*(1+1)), which is why the rods sit at u 0, 6 and 12.
   */
  public static final int TEXTURE_WIDTH = 64;
  public static final int TEXTURE_HEIGHT = 64;

  public final ModelPart satchel;

  public SatchelModel(ModelPart root) {
    super(root);
    satchel = root.getChild(RIG).getChild("satchel");
  }

  public static LayerDefinition createLayer() {
    var mesh = new MeshDefinition();
    var rig = rig(mesh.getRoot());
    // With the pivot at y -7, the body spans y -7 to 7 on the rig. The rod tops reach y -12, -14
    // and -11.
    rig.addOrReplaceChild("satchel", CubeListBuilder.create()
            // The bag body.
            .texOffs(0, 0)
            .addBox(-3.5F, 0F, 0F, 7F, 14F, 6F)
            // A band wrapped around the body, slightly larger than it.
            .texOffs(0, 22)
            .addBox(-4F, 4F, -0.5F, 8F, 3F, 7F)
            // Three thin rods poking out of the top at different heights.
            .texOffs(0, 34)
            .addBox(-2F, -5F, 1.5F, 1F, 5F, 1F)
            .texOffs(6, 34)
            .addBox(0.5F, -7F, 2.5F, 1F, 7F, 1F)
            .texOffs(12, 34)
            .addBox(-0.5F, -4F, 3.5F, 1F, 4F, 1F),
        PartPose.offset(0F, -7F, 2F));
    return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  @Override
  public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
    // The satchel hangs still.
  }
}
