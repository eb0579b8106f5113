package com.cyvivia.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Shared shell for the curio body models: one {@code rig} pivot, dropped to the
 * waist and drawn at half scale, under which each model hangs its parts.
 */
public abstract class CurioModel<T extends LivingEntity> extends HierarchicalModel<T> {

  protected static final String RIG = "rig";

  /**
   * Positive y points down in model space, so the rig pivot sits 12 pixels below the root.
   */
  private static final float RIG_DROP = 12F;
  private static final float RIG_SCALE = 0.5F;

  private final ModelPart root;

  protected CurioModel(ModelPart root) {
    this.root = root;
    // Layers not built through rig() have no child by this name, and the lookup fails here.
    var rig = root.getChild(RIG);
    // Scaling the rig halves everything hung under it, offsets as well as boxes, so a 20-pixel
    // part draws 10 pixels long.
    rig.xScale = RIG_SCALE;
    rig.yScale = RIG_SCALE;
    rig.zScale = RIG_SCALE;
  }

  /** Every subclass opens its layer with the same rig pivot; add the model under it. */
  protected static PartDefinition rig(PartDefinition root) {
    return root.addOrReplaceChild(RIG, CubeListBuilder.create(), PartPose.offset(0F, RIG_DROP, 0F));
  }

  @Override
  public ModelPart root() {
    return root;
  }
}
