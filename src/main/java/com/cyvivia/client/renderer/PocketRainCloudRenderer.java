package com.cyvivia.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cyvivia.Config;
import com.cyvivia.client.CyviviaLayers;
import com.cyvivia.client.model.RainCloudModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders the Pocket Rain Cloud as a small cloud above its wearer.
 * The cloud drifts on a small circle, bobs gently and its puffs churn on their own.
 */
public class PocketRainCloudRenderer<L extends LivingEntity> implements ICurioRenderer {

    /**
     * Each wearer draws with its own texture binding through this one location; the puff positions
     * below are all in model pixels.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("cyvivia", "textures/entity/pocket_rain_cloud.png");
    private static final float PIXELS_PER_BLOCK = 16.0f;
    private static final float TICKS_PER_SECOND = 20.0f;
    /** Gentle vertical bob: radians per tick and travel distance in blocks. */
    private static final float BOB_SPEED = 0.03f;
    private static final float BOB_Y = 0.06f;
    /** Churn: the sine phase per tick (per part, offset so the parts never line up) and amplitude in pixels. */
    private static final float CHURN_SPEED = 0.035f;
    private static final float CHURN_AMOUNT = 2.2f;

    private final RainCloudModel<L> model;

    public PocketRainCloudRenderer() {
        // Baked once here; every wearer shares this one model, so its parts are overwritten on
        // each render call before drawing.
        this.model = new RainCloudModel<>(
                Minecraft.getInstance().getEntityModels().bakeLayer(CyviviaLayers.RAIN_CLOUD));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
            int light, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // The pose is pushed so the sneak shift and the bob never carry into whatever renders
        // after this curio.
        matrixStack.pushPose();
        ICurioRenderer.translateIfSneaking(matrixStack, slotContext.entity());

        // The slow orbit: drift on a small circle in the model plane; 0 0 is dead center
        float orbit = ageInTicks * Mth.TWO_PI
                / (Config.RAIN_CLOUD_ORBIT_SECONDS.getAsInt() * TICKS_PER_SECOND);
        // Blocks to model pixels: a 0.5-block radius gives 8 pixels. The orbit above takes
        // ORBIT_SECONDS * 20 ticks per turn, e.g. 10 s is one turn per 200 ticks.
        float reach = (float) (Config.RAIN_CLOUD_ORBIT_RADIUS.get() * PIXELS_PER_BLOCK);
        // sin on x and cos on z trace the circle; at age 0 the cloud sits at x 0, z reach.
        model.cloud.x = Mth.sin(orbit) * reach;
        model.cloud.z = Mth.cos(orbit) * reach;

        // The float: how high it rides, in model pixels (negative y is up)
        model.cloud.y = (float) (-Config.RAIN_CLOUD_HEIGHT.get() * PIXELS_PER_BLOCK);

        // The churn: three cloud puffs eddy on their own rhythms
        float churn = ageInTicks * CHURN_SPEED;
        model.base.x = (float) Math.sin(churn) * CHURN_AMOUNT;
        // The z rates (0.8, 0.9, 0.7 of the x rate) differ from x, so each puff wanders in a loose
        // loop rather than a fixed circle.
        model.base.z = (float) Math.cos(churn * 0.8f) * CHURN_AMOUNT * 0.6f;
        model.top.x = (float) Math.sin(churn + 2.1f) * CHURN_AMOUNT * 1.3f;
        model.top.z = (float) Math.cos(churn * 0.9f + 2.1f) * CHURN_AMOUNT * 0.5f;
        // The side puff rests 14 pixels out on x and swings about that point.
        model.side.x = 14.0f + (float) Math.sin(churn + 4.2f) * CHURN_AMOUNT;
        model.side.z = (float) Math.cos(churn * 0.7f + 4.2f) * CHURN_AMOUNT;

        // Unlike the part offsets, this shift is in blocks: 0.06 up and down, one cycle per about
        // 209 ticks (2π / 0.03).
        matrixStack.translate(0.0, BOB_Y * Math.sin(ageInTicks * BOB_SPEED), 0.0);

        CurioRenderHelper.draw(model, stack, matrixStack, renderTypeBuffer, TEXTURE, light);
        matrixStack.popPose();
    }
}
