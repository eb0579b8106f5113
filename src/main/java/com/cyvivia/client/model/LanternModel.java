package com.cyvivia.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Rigid model: a small lantern hanging by its handle from the front of the belt.
 */
public class LanternModel<T extends LivingEntity> extends CurioModel<T> {

  /**
   * The handle uses v 0 to 5 (1+4), the cap v 6 to 14 (6+2) and the body v 16 to 34 (8+10), so
   * the three strips do not overlap.
   */
  public static final int TEXTURE_WIDTH = 64;
  public static final int TEXTURE_HEIGHT = 64;

  public final ModelPart lantern;

  public LanternModel(ModelPart root) {
    super(root);
    lantern = root.getChild(RIG).getChild("lantern");
  }

  public static LayerDefinition createLayer() {
    var mesh = new MeshDefinition();
    var rig = rig(mesh.getRoot());
    // The pivot is the hook: 6 pixels to the wearer's left and 8 forward on the rig, which the
    // half scale turns into 3 and 4, just in front of the torso's face at z -2. Hanging from y -3
    // puts the hook a little above the waist and the lantern below it.
    rig.addOrReplaceChild("lantern", CubeListBuilder.create()
            // The handle, from the hook down to the cap.
            .texOffs(0, 0)
            .addBox(-2F, 0F, -0.5F, 4F, 4F, 1F)
            // The cap, narrower than the body, as on a vanilla lantern.
            .texOffs(0, 6)
            .addBox(-3F, 4F, -3F, 6F, 2F, 6F)
            // The glass body under the cap, y 6 to 16.
            .texOffs(0, 16)
            .addBox(-4F, 6F, -4F, 8F, 10F, 8F),
        PartPose.offset(6F, -3F, -8F));
    return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  @Override
  public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
    // The lantern hangs still; its light comes from DynamicLightHandler, not from the model.
  }
}
