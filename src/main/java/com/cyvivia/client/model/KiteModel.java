package com.cyvivia.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Procedural model: a kite on a string, with a tail dangling below it.
 *
 * <p>The string segments are baked as upright sticks of
 * {@link #SEGMENT_BAKED_LENGTH}; the renderer aims and stretches each one
 * between the wearer and the kite every frame.
 */
public class KiteModel<T extends LivingEntity> extends CurioModel<T> {

  public static final int TEXTURE_WIDTH = 64;
  public static final int TEXTURE_HEIGHT = 64;

  /** Sail panel height in pixels. */
  public static final float SAIL_HEIGHT = 40F;

  /** In-world shrink applied to the sail by the renderer. */
  public static final float SAIL_SCALE = 0.7F;

  /** Number of string segments modeled. */
  public static final int STRING_SEGMENTS = 10;

  /** Baked length of each string segment, which the renderer stretches from. */
  public static final float SEGMENT_BAKED_LENGTH = 20F;

  /** Tail joints, each a child of the one before. */
  public static final int TAIL_JOINTS = 6;

  /** Length of one tail joint. */
  public static final float TAIL_JOINT_LENGTH = 5F;

  /** Offset of the first tail joint from the kite pivot. */
  public static final float TAIL_ATTACH = 12.5F;
  public static final float TAIL_ATTACH_Z = -1F;

  public final ModelPart kite;
  public final ModelPart sail;
  /**
   * tail[i] is the child of tail[i - 1], so a joint's rotation carries into every joint below it.
   */
  public final ModelPart[] tail = new ModelPart[TAIL_JOINTS];

  /** String segments from the wearer to the kite. */
  public final ModelPart[] string = new ModelPart[STRING_SEGMENTS];

  public KiteModel(ModelPart root) {
    super(root);
    var rig = root.getChild(RIG);
    for (int i = 0; i < string.length; i++) {
      // These names must match the ones createLayer builds, "string0" to "string9".
      string[i] = rig.getChild("string" + i);
    }
    kite = rig.getChild("kite");
    sail = kite.getChild("sail");
    // Each joint is looked up under the previous one, following the nesting that createLayer
    // builds.
    var parent = kite;
    for (int i = 0; i < tail.length; i++) {
      parent = parent.getChild("tail" + i);
      tail[i] = parent;
    }
  }

  public static LayerDefinition createLayer() {
    var mesh = new MeshDefinition();
    var rig = rig(mesh.getRoot());

    // Each segment is a 1×20×1 stick running from the local origin to (0, -20, 0), so the
    // renderer can aim it by rotations alone and stretch it by scaling y.
    for (int i = 0; i < STRING_SEGMENTS; i++) {
      rig.addOrReplaceChild("string" + i, CubeListBuilder.create()
              .texOffs(44, 0)
              .addBox(-0.5F, -SEGMENT_BAKED_LENGTH, -0.5F, 1F, SEGMENT_BAKED_LENGTH, 1F),
          PartPose.ZERO);
    }

    // The kite part is a pure pivot; the sail hangs inside it.
    var kite = rig.addOrReplaceChild("kite", CubeListBuilder.create(), PartPose.ZERO);
    // The sail pivot is 14 pixels up, so the box spans y -14 to 26. The renderer's 0.7 scale is
    // applied about this pivot and shortens the box to 28 pixels, which puts its bottom edge at y
    // 14.
    kite.addOrReplaceChild("sail", CubeListBuilder.create()
            .texOffs(0, 0)
            .addBox(-10F, 0F, -2F, 20F, SAIL_HEIGHT, 1F),
        PartPose.offset(0F, -14F, 0F));

    var parent = kite;
    for (int i = 0; i < TAIL_JOINTS; i++) {
      var joint = CubeListBuilder.create().texOffs(44, 22).addBox(-0.5F, 0F, -0.5F, 1F, TAIL_JOINT_LENGTH, 1F);
      // Odd joints are tail1, tail3 and tail5.
      if (i % 2 == 1) {
        // Every other joint carries a bow.
        joint.texOffs(50, 22).addBox(-2.5F, 1F, -1F, 5F, 2F, 2F);
      }
      // tail0 hangs from the sail's lower edge; the rest chain off the joint above.
      var pose = i == 0 ? PartPose.offset(0F, TAIL_ATTACH, TAIL_ATTACH_Z) : PartPose.offset(0F, TAIL_JOINT_LENGTH, 0F);
      // Reassigning parent nests the next joint under this one. Without it, every joint would hang
      // from the kite.
      parent = parent.addOrReplaceChild("tail" + i, joint, pose);
    }
    return LayerDefinition.create(mesh, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  /**
   * Poses are set directly on the public parts by the renderer, so this stays empty.
   */
  @Override
  public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
    // All kite poses are laid per frame by the renderer.
  }
}
