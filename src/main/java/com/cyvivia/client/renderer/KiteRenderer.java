package com.cyvivia.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.cyvivia.Config;
import com.cyvivia.client.CyviviaLayers;
import com.cyvivia.client.model.KiteModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Renders the Kite.
 *
 * <p>The kite floats above and behind the wearer, swinging toward the direction of
 * travel, rising with horizontal speed and flattening its sail under Slow Falling.
 * The string is laid out each frame as a sagging curve from the wearer to the kite.
 */
public class KiteRenderer<L extends LivingEntity> implements ICurioRenderer {

  private static final ResourceLocation TEXTURE =
      ResourceLocation.fromNamespaceAndPath("cyvivia", "textures/entity/kite.png");

  private static final float PIXELS_PER_BLOCK = 16F;

  /** Spring, damping and speed cap of the kite's yaw swing toward the travel direction. */
  private static final float SWING_STIFFNESS = 0.02F;
  private static final float SWING_DAMPING = 0.12F;
  private static final float SWING_SPEED_LIMIT = 8F;

  /** How far the sail banks into a swing, and the horizontal speed that counts as wind. */
  private static final float BANK_INTO_SWING = 0.03F;
  private static final float MIN_WIND = 0.03F;

  /** Rate at which the kite drifts back behind the body when there is little lift. */
  private static final float SETTLE_RATE = 0.1F;

  /** A slow drift of the kite's position. */
  private static final float WANDER = 5F;
  private static final float WANDER_SPEED = 0.031F;

  /** How much lower the kite flies without lift. */
  private static final float SAG = 0.28F;

  /** Rate at which lift follows the wearer's horizontal speed. */
  private static final float LIFT_RATE = 0.04F;

  /** Sail pitch at rest, and how much gliding flattens it. */
  private static final float SAIL_REST_PITCH = 1.05F;
  private static final float GLIDE_FLATTEN = 0.42F;

  /** Rate at which the glide state eases in and out. */
  private static final float GLIDE_RATE = 0.06F;

  /** The tail trails back from the sail, more so with lift. */
  private static final float TAIL_TRAIL = 0.85F;
  private static final float TAIL_TRAIL_LIFT = 0.35F;

  /**
   * The glide state is keyed by entity id. Entries stay until forgetAll clears them.
   */
  private static final Map<Integer, Float> GLIDE = new ConcurrentHashMap<>();

  /** A small flutter of the sail's pitch. */
  private static final float FLUTTER_SPEED = 0.19F;
  private static final float FLUTTER = 0.09F;

  private static final float TAIL_SPEED = 0.22F;
  private static final float TAIL_SWING = 0.3F;

  /** Phase lag between tail joints, so the ripple travels down the tail. */
  private static final float TAIL_PHASE = 0.8F;

  /**
   * The lift state is keyed by entity id. Entries stay until forgetAll clears them.
   */
  private static final Map<Integer, Float> LIFT = new ConcurrentHashMap<>();

  /** Per-wearer flight state, keyed by entity id. */
  private static final Map<Integer, Flight> FLIGHTS = new ConcurrentHashMap<>();

  /** Where the string starts, in the wearer-posed frame. */
  private static final float ANCHOR_X = 0F;
  private static final float ANCHOR_Y = 2F;
  private static final float ANCHOR_Z = 3F;

  /** String sag as a fraction of its span, before lift tightens it. */
  private static final float SLACK_MAX = 0.16F;

  /**
   * One model is shared by every wearer. render overwrites each posed field before drawing, and
   * the patterned pass restores visibility afterwards.
   */
  private final KiteModel<L> model = new KiteModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(CyviviaLayers.KITE));

  @Override
  public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
                                                                        RenderLayerParent<T, M> renderLayerParent,
                                                                        MultiBufferSource renderTypeBuffer, int light,
                                                                        float limbSwing, float limbSwingAmount,
                                                                        float partialTicks, float ageInTicks,
                                                                        float netHeadYaw, float headPitch) {
    var wearer = slotContext.entity();
    matrixStack.pushPose();
    ICurioRenderer.translateIfSneaking(matrixStack, wearer);

    // Lift is computed first because flightFor uses it to weaken the pull back toward the body.
    var lift = liftFor(wearer);
    var flight = flightFor(wearer, partialTicks, lift);
    // This is the signed gap from the body's yaw to the kite's yaw, scaled by lift. With no lift
    // the kite stays straight behind the wearer.
    var swing = Mth.degreesDifference(Mth.rotLerp(partialTicks, wearer.yBodyRotO, wearer.yBodyRot),
        flight.yaw) * lift;
    matrixStack.mulPose(Axis.YP.rotationDegrees(swing));

    // Config blocks become pixels, so 3 blocks gives 48. These offsets sit under the half-scale
    // rig, so in the world they come out at half that.
    var up = (float) (Config.KITE_HEIGHT.get() * PIXELS_PER_BLOCK);
    var back = (float) (Config.KITE_BEHIND.get() * PIXELS_PER_BLOCK);
    // With up at 48, lift 0 gives a height of 48 * 0.72 = 34.56 and lift 1 gives the full 48.
    var height = up * (1F - SAG * (1F - lift));
    var kiteX = Mth.sin(ageInTicks * WANDER_SPEED) * WANDER;
    // The y drift runs 1.3 times faster than x (periods of about 156 and 203 ticks), so the path
    // does not settle into a simple loop.
    var wanderY = Mth.cos(ageInTicks * WANDER_SPEED * 1.3F) * WANDER * 0.6F;
    // Negative y is up.
    var kiteY = -height + wanderY;
    // At lift 0 the kite sits 14% farther back, and at lift 1 exactly at back.
    float kiteZ = back * (1F + 0.14F * (1F - lift));
    model.kite.x = kiteX;
    model.kite.y = kiteY;
    model.kite.z = kiteZ;

    var glide = glideFor(wearer);
    // The rest pitch is 1.05 rad, and a full glide adds 0.42, giving 1.47. The flutter adds up to
    // ±0.09 and full lift removes 0.15.
    var pitch = SAIL_REST_PITCH + glide * GLIDE_FLATTEN + Mth.sin(ageInTicks * FLUTTER_SPEED) * FLUTTER - lift * 0.15F;
    // The sail rocks with the drift and banks into the swing, more so with lift.
    var bank = -Mth.cos(ageInTicks * WANDER_SPEED) * 0.22F - Mth.clamp(flight.yawRate * BANK_INTO_SWING, -0.4F, 0.4F) * lift;
    model.kite.xRot = pitch;
    model.kite.zRot = bank;

    for (int i = 0; i < model.tail.length; i++) {
      // Each joint lags 0.8 rad behind the one above it, so the wave travels down the tail.
      var phase = ageInTicks * TAIL_SPEED - i * TAIL_PHASE;
      // Swing grows toward the end of the tail.
      var swingAmount = TAIL_SWING * (0.5F + i / (float) model.tail.length);
      model.tail[i].zRot = Mth.sin(phase) * swingAmount;
      model.tail[i].xRot = Mth.cos(phase * 0.8F) * swingAmount * 0.5F;
    }
    // Undo the sail's pitch at the tail root and let it trail back, more with lift.
    model.tail[0].xRot += -pitch + TAIL_TRAIL + lift * TAIL_TRAIL_LIFT;

    // The slack is 0.16 of the span at lift 0 and 0.048 at lift 1.
    layOutString(kiteX, kiteY, kiteZ, SLACK_MAX * (1F - lift * 0.7F));

    // Dyed or patterned kites wear the vanilla banner textures on the sail, drawn in
    // extra passes with the tail and string hidden.
    var patterns = stack.getOrDefault(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY);
    var decorated = stack.has(DataComponents.BASE_COLOR) || !patterns.layers().isEmpty();
    // When decorated, the plain sail is left out of the first pass so its texture does not show
    // under the banner passes.
    model.sail.visible = !decorated;
    model.sail.xScale = KiteModel.SAIL_SCALE;
    model.sail.yScale = KiteModel.SAIL_SCALE;
    model.sail.zScale = KiteModel.SAIL_SCALE;
    CurioRenderHelper.draw(model, stack, matrixStack, renderTypeBuffer, TEXTURE, light);
    if (decorated) {
      // The sail is shown again before the banner passes. The next call hides everything else.
      model.sail.visible = true;
      renderPatternedSail(stack, matrixStack, renderTypeBuffer, light, patterns);
    }
    matrixStack.popPose();
  }

  private void renderPatternedSail(ItemStack stack, PoseStack matrixStack, MultiBufferSource buffers, int light,
                                   BannerPatternLayers patterns) {
    var base = stack.getOrDefault(DataComponents.BASE_COLOR, DyeColor.WHITE);
    var tailRoot = model.tail[0];
    // Hiding the root joint also hides the joints nested under it.
    tailRoot.visible = false;
    for (var segment : model.string) {
      segment.visible = false;
    }
    // The frame, the base colour and each pattern layer are drawn in list order, each later pass
    // over the earlier ones.
    var frame = ModelBakery.BANNER_BASE.buffer(buffers, RenderType::entitySolid);
    model.renderToBuffer(matrixStack, frame, light, OverlayTexture.NO_OVERLAY, CurioRenderHelper.OPAQUE_WHITE);
    var field = Sheets.BANNER_BASE.buffer(buffers, RenderType::entityNoOutline);
    model.renderToBuffer(matrixStack, field, light, OverlayTexture.NO_OVERLAY, base.getTextureDiffuseColor());
    for (var layer : patterns.layers()) {
      var sprite = Sheets.getBannerMaterial(layer.pattern());
      var emblem = sprite.buffer(buffers, RenderType::entityNoOutline);
      model.renderToBuffer(matrixStack, emblem, light, OverlayTexture.NO_OVERLAY, layer.color().getTextureDiffuseColor());
    }
    // The shared model's visibility is restored for the next wearer.
    tailRoot.visible = true;
    for (var segment : model.string) {
      segment.visible = true;
    }
  }

  /**
   * Lays the string segments along a quadratic Bezier curve from the anchor to the
   * kite. The control point sits at the midpoint, pushed down by {@code slack} times
   * the straight-line span, so the string sags.
   */
  private void layOutString(float kiteX, float kiteY, float kiteZ, float slack) {
    float hx = ANCHOR_X;
    float hy = ANCHOR_Y;
    float hz = ANCHOR_Z;
    float reach = (float) Math.sqrt((kiteX - hx) * (kiteX - hx)
        + (kiteY - hy) * (kiteY - hy) + (kiteZ - hz) * (kiteZ - hz));
    float cx = (hx + kiteX) * 0.5F;
    // Positive y is down, so adding reach * slack lowers the control point and the string sags.
    float cy = (hy + kiteY) * 0.5F + reach * slack;
    float cz = (hz + kiteZ) * 0.5F;
    int n = model.string.length;
    float[] from = {hx, hy, hz};
    for (int i = 0; i < n; i++) {
      // t runs from 1/n to 1, so the last segment ends exactly on the kite.
      float t = (i + 1F) / n;
      float[] to = quadratic(hx, hy, hz, cx, cy, cz, kiteX, kiteY, kiteZ, t);
      aimSegment(model.string[i], from, to);
      // Each segment starts where the previous one ended, which keeps the string joined.
      from = to;
    }
  }

  /**
   * Gives (1-t)^2 A + 2(1-t)t C + t^2 B. At t = 0.5 this is 0.25 A + 0.5 C + 0.25 B.
   */
  private static float[] quadratic(float ax, float ay, float az, float cx, float cy, float cz,
                                   float bx, float by, float bz, float t) {
    float u = 1F - t;
    float uu = u * u;
    float ut = 2F * u * t;
    float tt = t * t;
    return new float[] {uu * ax + ut * cx + tt * bx,
        uu * ay + ut * cy + tt * by,
        uu * az + ut * cz + tt * bz};
  }

  /**
   * Points one baked-upright segment from {@code from} to {@code to}: places it at the
   * start, rotates it onto the chord and scales it to the chord's length.
   */
  private static void aimSegment(ModelPart part, float[] from, float[] to) {
    double dx = to[0] - from[0];
    double dy = to[1] - from[1];
    double dz = to[2] - from[2];
    // The length is floored at 0.01 so the scale never reaches zero.
    float length = (float) Math.max(0.01, Math.sqrt(dx * dx + dy * dy + dz * dz));
    part.x = from[0];
    part.y = from[1];
    part.z = from[2];
    // The segment is baked pointing along -y, so a chord straight up gives zero for both angles.
    part.xRot = (float) Math.atan2(-dz, Math.sqrt(dx * dx + dy * dy));
    part.zRot = (float) Math.atan2(dx, -dy);
    // A 10-pixel chord gives a yScale of 10 / 20 = 0.5.
    part.yScale = length / KiteModel.SEGMENT_BAKED_LENGTH;
  }

  /** Eases toward 1 while the wearer is airborne with Slow Falling, otherwise toward 0. */
  private static float glideFor(LivingEntity wearer) {
    var gliding = !wearer.onGround() && wearer.hasEffect(MobEffects.SLOW_FALLING);
    var target = gliding ? 1F : 0F;
    // A wearer seen for the first time starts at the target, with no ease-in.
    var glide = GLIDE.getOrDefault(wearer.getId(), target);
    // Each call closes 6% of the gap. The pace follows render calls, not ticks.
    glide += (target - glide) * GLIDE_RATE;
    GLIDE.put(wearer.getId(), glide);
    return glide;
  }

  /**
   * Advances the wearer's kite yaw: a damped spring toward the horizontal direction of
   * travel (or holding course when still), plus a pull back toward the body's yaw that
   * weakens with lift. Time steps come from the wearer's age, clamped to three ticks.
   */
  private static Flight flightFor(LivingEntity wearer, float partialTicks, float lift) {
    var body = Mth.rotLerp(partialTicks, wearer.yBodyRotO, wearer.yBodyRot);
    var now = wearer.tickCount + partialTicks;
    // A new wearer's kite starts on the body's yaw, directly behind.
    var flight = FLIGHTS.computeIfAbsent(wearer.getId(), id -> {
      var seed = new Flight();
      seed.yaw = body;
      seed.age = now;
      return seed;
    });
    // When now falls behind the stored age, dt is 0 and nothing moves. A long gap counts as at
    // most 3 ticks.
    var dt = Mth.clamp(now - flight.age, 0F, 3F);
    flight.age = now;
    Vec3 motion = wearer.getDeltaMovement();
    var gust = motion.horizontalDistance() > MIN_WIND;
    // This is the heading of travel as a yaw in degrees. Below the threshold the trend is the
    // current yaw, so the spring force is zero.
    var trend = gust ? (float) (Mth.atan2(-motion.x, motion.z) * (180F / Mth.PI)) : flight.yaw;
    var spring = Mth.degreesDifference(flight.yaw, trend) * SWING_STIFFNESS;
    flight.yawRate += (spring - flight.yawRate * SWING_DAMPING) * dt;
    // The rate is capped at ±8 degrees per tick.
    flight.yawRate = Mth.clamp(flight.yawRate, -SWING_SPEED_LIMIT, SWING_SPEED_LIMIT);
    flight.yaw = Mth.wrapDegrees(flight.yaw + flight.yawRate * dt);
    // At lift 0 this closes 10% of the gap to the body each tick, and at lift 1 none of it.
    flight.yaw += Mth.degreesDifference(flight.yaw, body) * SETTLE_RATE * (1F - lift) * dt;
    return flight;
  }

  /** Eases toward the wearer's horizontal speed (scaled and capped at 1) rather than jumping to it. */
  private static float liftFor(LivingEntity wearer) {
    // A speed of 0.2 blocks per tick or more gives a target of 1, and 0.1 gives 0.5.
    var target = Math.min(1F, (float) wearer.getDeltaMovement().horizontalDistance() * 5F);
    var lift = LIFT.getOrDefault(wearer.getId(), target);
    // Each call closes 4% of the gap. The pace follows render calls, not ticks.
    lift += (target - lift) * LIFT_RATE;
    LIFT.put(wearer.getId(), lift);
    return lift;
  }

  /**
   * Clears all per-wearer state. The next render seeds it again from the wearer.
   */
  public static void forgetAll() {
    LIFT.clear();
    GLIDE.clear();
    FLIGHTS.clear();
  }

  /** The kite's per-wearer flight state (see {@link #flightFor}). */
  private static final class Flight {
    /**
     * Degrees, wrapped to [-180, 180) before the settle step is added.
     */
    float yaw;
    /**
     * Degrees per tick.
     */
    float yawRate;
    /**
     * The wearer's tickCount plus partial ticks at the last update.
     */
    float age;
  }
}
