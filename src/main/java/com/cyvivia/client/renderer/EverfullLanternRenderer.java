package com.cyvivia.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyvivia.client.CyviviaLayers;
import com.cyvivia.client.model.LanternModel;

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
 * Renders the Everfull Lantern hanging at its wearer's belt, glowing at full brightness.
 */
public class EverfullLanternRenderer<L extends LivingEntity> implements ICurioRenderer {

  private static final ResourceLocation TEXTURE =
      ResourceLocation.fromNamespaceAndPath("cyvivia", "textures/entity/everfull_lantern.png");

  private final LanternModel<L> model;

  public EverfullLanternRenderer() {
    // Baked once here and shared by every wearer; the model is rigid, so nothing on it changes
    // between wearers.
    this.model = new LanternModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(CyviviaLayers.EVERFULL_LANTERN));
  }

  @Override
  public <T extends LivingEntity, M extends EntityModel<T>> void render(
      ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
      RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
      int light, float limbSwing, float limbSwingAmount, float partialTicks,
      float ageInTicks, float netHeadYaw, float headPitch) {
    // Full brightness whatever the surroundings: the lantern is the light, so it never looks
    // dimmed by the darkness it is lighting.
    CurioRenderHelper.drawOnBody(model, stack, slotContext, matrixStack, renderLayerParent, renderTypeBuffer,
        TEXTURE, CurioRenderHelper.FULL_BRIGHT);
  }
}
