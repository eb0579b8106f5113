package com.cyvivia.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyvivia.client.CyviviaLayers;
import com.cyvivia.client.model.SatchelModel;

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
 * Renders the Sprout Satchel slung behind its wearer's hip, its three sprouts poking out of the top.
 */
public class SproutSatchelRenderer<L extends LivingEntity> implements ICurioRenderer {

  private static final ResourceLocation TEXTURE =
      ResourceLocation.fromNamespaceAndPath("cyvivia", "textures/entity/sprout_satchel.png");

  private final SatchelModel<L> model;

  public SproutSatchelRenderer() {
    // Baked once here and shared by every wearer; the model is rigid, so nothing on it changes
    // between wearers.
    this.model = new SatchelModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(CyviviaLayers.SPROUT_SATCHEL));
  }

  @Override
  public <T extends LivingEntity, M extends EntityModel<T>> void render(
      ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
      RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
      int light, float limbSwing, float limbSwingAmount, float partialTicks,
      float ageInTicks, float netHeadYaw, float headPitch) {
    CurioRenderHelper.drawOnBody(model, stack, slotContext, matrixStack, renderLayerParent, renderTypeBuffer,
        TEXTURE, light);
  }
}
