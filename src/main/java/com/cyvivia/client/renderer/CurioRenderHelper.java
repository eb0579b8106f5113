package com.cyvivia.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/** Draws a rigid curio model onto the body that wears it. */
public final class CurioRenderHelper {

  /** Opaque white: no tint, all detail in the texture. */
  public static final int OPAQUE_WHITE = 0xFFFFFFFF;

  /** Full block and sky light. */
  public static final int FULL_BRIGHT = 0xF000F0;

  /**
   * This is a static helper and has no instances.
   */
  private CurioRenderHelper() {
  }

  /** Draws a posed model with the given texture, adding the enchantment glint if the stack has one. */
  public static void draw(Model model, ItemStack stack, PoseStack poseStack, MultiBufferSource buffers,
                          ResourceLocation texture, int light) {
    // When the stack has foil, the returned consumer layers the enchantment glint over the cutout
    // pass.
    VertexConsumer consumer = ItemRenderer.getArmorFoilBuffer(buffers, RenderType.armorCutoutNoCull(texture), stack.hasFoil());
    // Passing opaque white leaves the texture colours as they are.
    model.renderToBuffer(poseStack, consumer, light, OverlayTexture.NO_OVERLAY, OPAQUE_WHITE);
  }

  /**
   * Welds the pose stack to the parent's torso so the piece follows the body. Only
   * humanoid parents have a torso part to follow; anything else declines. Returns
   * whether the weld happened.
   */
  public static boolean weldToBody(PoseStack poseStack, RenderLayerParent<?, ?> layerParent) {
    // A non-humanoid parent leaves the pose stack untouched. The caller decides whether to draw
    // anyway.
    if (layerParent.getModel() instanceof HumanoidModel<?> humanoid) {
      // This multiplies the body part's offset and rotation into the current pose, so the caller
      // should push first and pop afterwards.
      humanoid.body.translateAndRotate(poseStack);
      return true;
    }
    return false;
  }

  /**
   * Draws a rigid model welded to its wearer's torso. The pose is pushed so the sneak shift and the
   * weld never carry into whatever renders next. The models are laid out against a humanoid torso;
   * without one to follow they would hang at the entity's origin, so nothing is drawn then.
   */
  public static void drawOnBody(Model model, ItemStack stack, SlotContext slotContext, PoseStack poseStack,
                                RenderLayerParent<?, ?> layerParent, MultiBufferSource buffers,
                                ResourceLocation texture, int light) {
    poseStack.pushPose();
    ICurioRenderer.translateIfSneaking(poseStack, slotContext.entity());
    if (weldToBody(poseStack, layerParent)) {
      draw(model, stack, poseStack, buffers, texture, light);
    }
    poseStack.popPose();
  }
}
