/*
 * Draws the Portable Stove curio on its wearer. A model is baked once at construction, and each
 * render call hands it, a fixed texture and the wearer's light to CurioRenderHelper.drawOnBody,
 * which does all the positioning and drawing.
 */
package com.cyvivia.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyvivia.client.CyviviaLayers;
import com.cyvivia.client.model.StoveModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders the Portable Stove strapped to its wearer's back.
 */
public class PortableStoveRenderer<L extends LivingEntity> implements ICurioRenderer {

  /**
   * Namespace "cyvivia" with this path points at
   * assets/cyvivia/textures/entity/portable_stove.png.
   */
  private static final ResourceLocation TEXTURE =
      ResourceLocation.fromNamespaceAndPath("cyvivia", "textures/entity/portable_stove.png");

  private final StoveModel<L> model;

  /**
   * Minecraft.getInstance() and bakeLayer tie construction to the client, after the PORTABLE_STOVE
   * layer has been registered and loaded.
   */
  public PortableStoveRenderer() {
    // Baked once here and shared by every wearer; the model is rigid, so nothing on it changes
    // between wearers.
    this.model = new StoveModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(CyviviaLayers.PORTABLE_STOVE));
  }

  /**
   * None of the animation arguments reach the helper, since the stove takes no pose from its
   * wearer.
   */
  @Override
  public <T extends LivingEntity, M extends EntityModel<T>> void render(
      ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
      RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
      int light, float limbSwing, float limbSwingAmount, float partialTicks,
      float ageInTicks, float netHeadYaw, float headPitch) {
    // The incoming light is passed on unchanged, unlike the lantern's full brightness, so the
    // stove darkens and brightens with its surroundings.
    CurioRenderHelper.drawOnBody(model, stack, slotContext, matrixStack, renderLayerParent, renderTypeBuffer,
        TEXTURE, light);
  }
}
