/*
 * Tests held and worn items: the tuning fork, the locket, the compass of lost things and the kite.
 * Helpers put a stack in the main hand, use it with or without sneaking, read tooltips, read the
 * last chat message and craft. tip skips the first tooltip line and joins the rest with "|", so
 * expected strings hold only the detail lines. craft lays its arguments out as a single row as
 * wide as the argument count, so ItemStack.EMPTY leaves a gap. decorated crafts a red banner
 * carrying LAYERS onto a plain kite, and the banner and cauldron tests build on that result.
 */
package com.cyvivia;

import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvivia.registry.ModItems;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class HeldItemsTest {
    final TestWorld w = new TestWorld();
    ServerPlayer p = w.player(0.5, 64, 0.5);
    static final BannerPatternLayers LAYERS = new BannerPatternLayers(List.of(
            layer(BannerPatterns.STRIPE_BOTTOM, DyeColor.WHITE), layer(BannerPatterns.CREEPER, DyeColor.BLACK)));

    static BannerPatternLayers.Layer layer(ResourceKey<BannerPattern> k, DyeColor c) {
        var r = BuiltInRegistries.BANNER_PATTERN;
        // Looks the pattern up by its key's location in the built-in registry and wraps it as a
        // holder, so layers compare equal to those the game builds.
        return new BannerPatternLayers.Layer(r.wrapAsHolder(r.get(k.location())), c);
    }

    ItemStack hold(ItemStack s) {
        p.setItemInHand(MAIN_HAND, s);
        return s;
    }

    InteractionResult use(boolean sneak) {
        p.setShiftKeyDown(sneak);
        return p.getMainHandItem().use(p.level(), p, MAIN_HAND).getResult();
    }

    String tip(ItemStack s) {
        return String.join("|", s.getTooltipLines(Item.TooltipContext.EMPTY, p, TooltipFlag.NORMAL).stream().skip(1)
                .map(Component::getString).toList());
    }

    String said() {
        return p.messages.get(p.messages.size() - 1).getString();
    }

    Optional<ItemStack> craft(ItemStack... grid) {
        // Width is the number of stacks and height is 1. An empty Optional means no crafting
        // recipe matched the row.
        var in = CraftingInput.of(grid.length, 1, List.of(grid));
        return w.level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, in, w.level)
                .map(r -> r.value().assemble(in, w.level.registryAccess()));
    }

    static ItemStack kite() {
        return new ItemStack(ModItems.KITE.get());
    }

    ItemStack decorated() {
        ItemStack banner = new ItemStack(Items.RED_BANNER);
        banner.set(BANNER_PATTERNS, LAYERS);
        // The row is banner, gap, kite, so the kite recipe must accept a gap between its two
        // inputs.
        return craft(banner, ItemStack.EMPTY, kite()).orElseThrow();
    }

    @Test
    void tuningForkRetunesAndNamesItsBlock() throws Exception {
        ItemStack fork = hold(new ItemStack(ModItems.TUNING_FORK.get()));
        try (var c = TestWorld.config(Config.TUNING_FORK_TARGETS, List.of("minecraft:diamond_ore", "minecraft:iron_ore"))) {
            var diamond = "Listening for block.minecraft.diamond_ore";
            assertEquals(diamond, tip(fork));
            // A plain use does nothing. Only a sneak-use retunes the fork.
            assertEquals(PASS, use(false));
            assertEquals(CONSUME, use(true));
            assertEquals("Tuned to block.minecraft.iron_ore", said());
            // Sneak-using at the last target wraps round to the first, so the tooltip names
            // diamond ore again.
            use(true);
            assertEquals(diamond, tip(fork));
        }
        // Both an empty target list and a list whose only id names no block leave the fork
        // listening for nothing.
        for (List<String> targets : List.of(List.<String>of(), List.of("cyvivia:nowhere"))) {
            try (var c = TestWorld.config(Config.TUNING_FORK_TARGETS, targets)) {
                assertEquals("Listening for nothing", tip(new ItemStack(ModItems.TUNING_FORK.get())));
            }
        }
    }

    @Test
    void wornTuningForkPingsHigherWhenNearer() {
        TestWorld.wear(p, "charm", ModItems.TUNING_FORK.get());
        var ore = Blocks.DIAMOND_ORE.defaultBlockState();
        // With no ore nearby, 40 ticks pass with no ping.
        w.tick(40);
        assertTrue(w.level.sounds.isEmpty());
        w.level.setBlockAndUpdate(new BlockPos(6, 64, 0), ore);
        w.tick(40);
        w.level.setBlockAndUpdate(new BlockPos(2, 64, 0), ore);
        w.tick(40);
        var s = w.level.sounds;
        assertEquals(2, s.size());
        assertEquals(0.9f, s.get(0).pitch(), 1e-4);
        // Pitch rises as the ore gets closer: 0.9 with ore 6 blocks away, then 1.5 once ore sits 2
        // blocks away.
        assertEquals(1.5f, s.get(1).pitch(), 1e-4);
        assertEquals(2, w.level.particles.size());
    }

    @Test
    void locketKeepsAndLetsGoOfAPlace() {
        var nether = w.server.getLevel(Level.NETHER);
        // The player is replaced by one in the nether so the stored place carries that dimension.
        p = new ServerPlayer(nether);
        p.moveTo(3.7, 70, -2.2, 0F, 0F);
        ItemStack locket = hold(new ItemStack(ModItems.LOCKET.get()));
        var closed = ItemProperties.getProperty(locket, ResourceLocation.parse("cyvivia:closed"));
        var empty = "Empty; use to keep this place";
        // Sneak-using an empty locket has nothing to let go. It passes and makes no message and no
        // sound.
        assertEquals(PASS, use(true));
        assertTrue(p.messages.isEmpty() && nether.sounds.isEmpty());
        assertEquals(empty, tip(locket));
        assertEquals(0F, closed.call(locket, null, null, 0));
        assertEquals(CONSUME, use(false));
        // Coordinates are floored, not truncated: 3.7 becomes 3 and -2.2 becomes -3.
        assertEquals("The locket keeps 3, 70, -3", said());
        assertEquals(SoundEvents.AMETHYST_BLOCK_CHIME, nether.sounds.get(0).sound());
        assertEquals("Holding 3, 70, -3|minecraft:the_nether|Sneak-use to let it go", tip(locket));
        assertEquals(1F, closed.call(locket, null, null, 0));
        assertEquals(CONSUME, use(true));
        assertEquals("The locket lets its place go", said());
        assertEquals(empty, tip(locket));
    }

    @Test
    void compassTellsWhereTheHolderLastDied() {
        ItemStack compass = new ItemStack(ModItems.COMPASS_OF_LOST_THINGS.get());
        BlockPos at = new BlockPos(3, 64, 5);
        assertEquals("Nothing lost yet", tip(compass));
        p.setLastDeathLocation(Optional.of(GlobalPos.of(Level.OVERWORLD, at)));
        // The tooltip measures from the holder's position to the death spot and shows a whole
        // number of blocks.
        assertEquals("Last lost at 3, 64, 5, 5 blocks away", tip(compass));
        p.setLastDeathLocation(Optional.of(GlobalPos.of(Level.NETHER, at)));
        assertEquals("Last lost at 3, 64, 5, in another dimension", tip(compass));
        p.moveTo(7.5, 64, 0.5, 0F, 0F);
        // Damage from a source with no attacker still records a death. The new spot is the
        // player's own position, so the distance is 0.
        p.hurt(new DamageSource(null), 100F);
        assertEquals("Last lost at 7, 64, 0, 0 blocks away", tip(compass));
    }

    @Test
    void kiteTakesOnlyABannersDesignAndShowsIt() {
        ItemStack kite = decorated();
        assertEquals(DyeColor.RED, kite.get(BASE_COLOR));
        assertEquals(LAYERS, kite.get(BANNER_PATTERNS));
        // The tooltip lists the base colour first, then each layer in order.
        assertEquals("color.minecraft.red cloth|block.minecraft.banner.stripe_bottom.white|"
                + "block.minecraft.banner.creeper.black", tip(kite));
        assertEquals("Plain cloth; craft with a banner to decorate", tip(kite()));
        var colours = Minecraft.getInstance().getItemColors();
        assertEquals(DyeColor.RED.getTextureDiffuseColor(), colours.getColor(kite, 0));
        // Tint index 0 takes the base colour's diffuse value, while index 1 stays opaque white,
        // which leaves that layer untinted.
        assertEquals(0xFFFFFFFF, colours.getColor(kite, 1));
        var decoratedProperty = ItemProperties.getProperty(kite, ResourceLocation.parse("cyvivia:decorated"));
        assertEquals(1F, decoratedProperty.call(kite, null, null, 0));
        assertEquals(0F, decoratedProperty.call(kite(), null, null, 0));
        ItemStack plain = kite(), banner = new ItemStack(Items.WHITE_BANNER);
        // None of these rows may craft: a kite alone, a banner alone, two banners, two kites, an
        // already decorated kite, or an extra stick.
        for (ItemStack[] grid : new ItemStack[][] {{plain}, {banner}, {plain, banner, banner}, {plain, kite(), banner},
                {kite, banner}, {plain, banner, new ItemStack(Items.STICK)}}) {
            assertTrue(craft(grid).isEmpty());
        }
    }

    @Test
    void cauldronWashesAKiteStepByStep() {
        BlockPos at = new BlockPos(1, 64, 0);
        hold(decorated());
        var water = Blocks.WATER_CAULDRON.defaultBlockState();
        Supplier<ItemInteractionResult> wash = () -> w.level.getBlockState(at).useItemOn(p.getMainHandItem(),
                w.level, p, MAIN_HAND, new BlockHitResult(new Vec3(1, 64, 0), Direction.UP, at, false));
        // A full cauldron at level 3 allows three washes.
        w.level.setBlockAndUpdate(at, water.setValue(LayeredCauldronBlock.LEVEL, 3));
        assertEquals(ItemInteractionResult.CONSUME, wash.get());
        // Each wash strips only the last pattern layer and uses one level of water.
        assertEquals(LAYERS.layers().subList(0, 1), p.getMainHandItem().get(BANNER_PATTERNS).layers());
        assertEquals(2, w.level.getBlockState(at).getValue(LayeredCauldronBlock.LEVEL));
        // Removing the last layer removes the pattern component entirely, while the base colour
        // stays.
        wash.get();
        assertFalse(p.getMainHandItem().has(BANNER_PATTERNS));
        assertEquals(DyeColor.RED, p.getMainHandItem().get(BASE_COLOR));
        // A wash with no patterns left removes the colour. The last level of water is used up,
        // leaving an empty cauldron.
        wash.get();
        assertFalse(p.getMainHandItem().has(BASE_COLOR));
        assertEquals(Blocks.CAULDRON, w.level.getBlockState(at).getBlock());
        w.level.setBlockAndUpdate(at, water);
        // With a plain kite, the wash is handed back to the default block interaction and the
        // cauldron keeps its water.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, wash.get());
        assertEquals(water, w.level.getBlockState(at));
    }
}
