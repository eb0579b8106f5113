/*
 * Drives the client side of the mod in a test world. wearer() gives each test a fresh level and a
 * player wearing the Everfull Lantern, light() reads packed light back from the level renderer,
 * and draw() runs a worn item's Curios renderer into a fake buffer that records every vertex by
 * render type. The tests check the lantern's block light and dirtied sections, each renderer's
 * texture and light, and how the kite's geometry follows config, banner patterns and logout.
 */
package com.cyvivia;

import static com.cyvivia.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class ClientTest {
    static { ModLoader.load(Dist.CLIENT); }
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * Packed light holds block light from bit 4 and sky light from bit 20, so SKY is full sky
     * light with no block light, and LIGHT is block light 7 with no sky light.
     */
    static final int SKY = 15 << 20, LIGHT = 0x70;

    // Ticked empty first so the handler forgets earlier wearers.
    static Player wearer() {
        MC.level = new ClientLevel(Level.OVERWORLD);
        MC.tick();
        var p = new Player(MC.level);
        p.moveTo(0.5, 64, 0.5, 0, 0);
        MC.level.addFreshEntity(p);
        TestWorld.wear(p, "belt", EVERFULL_LANTERN.get());
        // Cleared after equipping, so a test sees only the sections marked by its own ticks.
        MC.levelRenderer.dirtySections().clear();
        return p;
    }

    /**
     * Returns the packed light the renderer would use for whatever block state sits at that
     * position.
     */
    static int light(int x, int y, int z) {
        var pos = new BlockPos(x, y, z);
        return LevelRenderer.getLightColor(MC.level, MC.level.getBlockState(pos), pos);
    }

    @Test
    void wornLanternLightsBlocksAroundItsWearer() {
        wearer();
        MC.level.setBlockAndUpdate(new BlockPos(2, 64, 0), Blocks.GLOWSTONE.defaultBlockState());
        MC.tick();
        // The wearer's block gets 6 and a block three away gets 3, one level lost per block; the
        // glowstone keeps its own 15, nothing reaches x 20, and section (0, 4, 0), which holds y
        // 64, is marked.
        assertEquals(SKY | 6 << 4, light(0, 64, 0));
        assertEquals(SKY | 3 << 4, light(3, 64, 0));
        assertEquals(SKY | 15 << 4, light(2, 64, 0));
        assertEquals(SKY, light(20, 64, 0));
        assertTrue(MC.levelRenderer.dirtySections().contains(List.of(0, 4, 0)));
    }

    @Test
    void movingOrEndingTheLightDirtiesTheLitSections() throws Exception {
        // Four ways to move or end the light; each returns an AutoCloseable whose close runs when
        // the try block ends, a no-op for the first two.
        List<Function<Player, AutoCloseable>> ends = List.of(
                p -> { p.moveTo(40.5, 64, 0.5, 0, 0); return () -> {}; },
                p -> { TestWorld.wear(p, "belt", Items.AIR); return () -> {}; },
                p -> TestWorld.config(Config.LANTERN_DYNAMIC_LIGHT, false),
                p -> TestWorld.config(Config.LANTERN_LUMINANCE, 0));
        for (var end : ends) {
            var p = wearer();
            var dirty = MC.levelRenderer.dirtySections();
            // Two ticks with nothing changed: after the second, no section may be marked, so a
            // steady light causes no redraw.
            MC.tick();
            dirty.clear();
            MC.tick();
            assertTrue(dirty.isEmpty());
            try (var c = end.apply(p)) {
                MC.tick();
                // A light of 6 around (0, 64, 0) reaches blocks -6 to 6, so section (-1, 3, -1),
                // holding negative x and z and y below 64, must be marked along with the wearer's
                // own.
                assertTrue(dirty.containsAll(List.of(List.of(-1, 3, -1), List.of(0, 4, 0))));
                assertEquals(SKY, light(0, 64, 0));
                // Only the first end moves the wearer, to x 40.5; there the light of 6 shows at
                // (40, 64, 0), and its section x is 40 >> 4 = 2.
                int moved = p.getX() > 9 ? 6 : 0;
                assertEquals(SKY | moved << 4, light(40, 64, 0));
                assertEquals(moved > 0, dirty.contains(List.of(2, 4, 0)));
            }
        }
    }

    /**
     * Renders with a humanoid model whose head and body are one empty part, recording x, y, z and
     * the light argument of each vertex under its render type's name; the LinkedHashMap keeps
     * render types in first-use order.
     */
    static Map<String, List<float[]>> draw(LivingEntity who, ItemStack s) {
        Map<String, List<float[]>> out = new LinkedHashMap<>();
        var e = new ModelPart(List.of(), Map.of());
        var m = new HumanoidModel<LivingEntity>(new ModelPart(List.of(), Map.of("head", e, "body", e)));
        CuriosRendererRegistry.getRenderer(s.getItem()).orElseThrow().render(s,
                new SlotContext("x", who, 0, false, true), new PoseStack(),
                (RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>>) () -> m,
                t -> (x, y, z, c, u, v, o, l, a, b, d) ->
                        out.computeIfAbsent(t.toString(), k -> new ArrayList<>()).add(new float[] {x, y, z, l}),
                LIGHT, 0, 0, 0, 0, 0, 0);
        return out;
    }

    static String plain(String id) {
        return "armor_cutout_no_cull[cyvivia:textures/entity/" + id + ".png]";
    }

    /**
     * Returns the smallest or largest value of one coordinate (0 x, 1 y, 2 z); an empty list
     * throws.
     */
    static double span(List<float[]> vs, int axis, boolean max) {
        var d = vs.stream().mapToDouble(v -> v[axis]);
        return (max ? d.max() : d.min()).orElseThrow();
    }

    @Test
    void wornRenderersDrawTheirModelOnAHumanoidWearer() {
        var p = wearer();
        for (var item : List.of(EVERFULL_LANTERN, POCKET_RAIN_CLOUD, PORTABLE_STOVE, KITE, SPROUT_SATCHEL)) {
            var out = draw(p, new ItemStack(item.get()));
            var vs = out.get(plain(item.getId().getPath()));
            // Every item must draw in exactly one render type, its own cutout texture, with each
            // vertex carrying the light given to draw, except the lantern's full-bright 0xF000F0
            // (block and sky light both 15).
            float want = item == EVERFULL_LANTERN ? 0xF000F0 : LIGHT;
            assertTrue(out.size() == 1 && !vs.isEmpty() && vs.stream().allMatch(v -> v[3] == want));
        }
    }

    @Test
    void kiteFollowsItsConfigStringAndBanner() throws Exception {
        var p = wearer();
        var kite = new ItemStack(KITE.get());
        var near = draw(p, kite).get(plain("kite"));
        try (var h = TestWorld.config(Config.KITE_HEIGHT, 14.0); var b = TestWorld.config(Config.KITE_BEHIND, 8.0)) {
            var far = draw(p, kite).get(plain("kite"));
            // Model y points down, so a smaller minimum y means a higher kite; the sail must also
            // reach more than 2 further along z.
            assertTrue(span(far, 1, false) < span(near, 1, false) - 2);
            assertTrue(span(far, 2, true) > span(near, 2, true) + 2);
            kite.set(DataComponents.BANNER_PATTERNS, new BannerPatternLayers(List.of(new BannerPatternLayers.Layer(
                    BuiltInRegistries.BANNER_PATTERN.get(BannerPatterns.CREEPER).orElseThrow(), DyeColor.BLACK))));
            var out = draw(p, kite);
            // The plain pass comes first, then the banner base, then one pass per pattern layer,
            // the base layer included.
            assertEquals(List.of(plain("kite"), "entity_solid[minecraft:entity/banner_base]",
                    "entity_no_outline[minecraft:entity/banner/base]",
                    "entity_no_outline[minecraft:entity/banner/creeper]"), List.copyOf(out.keySet()));
            // Decorated: string and tail stay plain, the sail box (24 vertices) goes to each banner pass.
            var rest = out.get(plain("kite"));
            var sail = out.get("entity_solid[minecraft:entity/banner_base]");
            assertEquals(far.size() - 24, rest.size());
            assertTrue(out.values().stream().skip(1).allMatch(v -> v.size() == 24));
            // The string runs unbroken from the wearer's waist up to the middle of the sail.
            var ys = rest.stream().mapToDouble(v -> v[1]).sorted().toArray();
            for (int i = 1; i < ys.length; i++) assertTrue(ys[i] - ys[i - 1] < 1);
            assertTrue(ys[ys.length - 1] > 0.5 && ys[0] > span(sail, 1, false) && ys[0] < span(sail, 1, true));
        }
    }

    @Test
    void loggingOutForgetsTheKitesFlight() {
        var p = wearer();
        var kite = new ItemStack(KITE.get());
        // This first draw, with the wearer still, gives the renderer a remembered flight for this
        // wearer.
        draw(p, kite);
        p.setDeltaMovement(0.3, 0, 0);
        // Remembered, the lift only eases toward the new speed; forgotten, it starts there, so the kite flies higher.
        double eased = span(draw(p, kite).get(plain("kite")), 1, false);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        // Only the posted logout event happens between the two draws, so the extra height must
        // come from it.
        assertTrue(span(draw(p, kite).get(plain("kite")), 1, false) < eased - 0.5);
    }
}
