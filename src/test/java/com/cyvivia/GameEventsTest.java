/*
 * Exercises the mod's event handlers: extra kill drops from the lucky coin, harvesting with
 * gardener's gloves, a JSON loot modifier, and clearing per-player and client state on server
 * stop, player removal and client logout. Each test instance builds a fresh world with a player
 * standing at (0.5, 64, 0.5). Kill drops and harvest drops are measured by counting item entities
 * near the origin. Trinkets are worn through TestWorld.wear. Key-driven trinkets are driven by
 * KeyTrinketsTest.press, which needs Minecraft's client player set to the server player first.
 */
package com.cyvivia;

import static com.cyvivia.KeyTrinketsTest.press;
import static com.cyvivia.TestWorld.wear;
import static com.cyvivia.registry.ModItems.*;
import static com.mojang.blaze3d.platform.InputConstants.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvivia.client.light.DynamicLightManager;
import com.cyvivia.registry.ModDataComponents;
import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.junit.jupiter.api.Test;

class GameEventsTest {
    final TestWorld w = new TestWorld();
    final ServerPlayer p = w.player(0.5, 64, 0.5);

    int items() {
        // Counts item entities, not item stacks or their sizes, inside x and z from -9 to 9 and y
        // from -9 to 99.
        return w.level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, -9, -9, 9, 99, 9), e -> true).size();
    }

    /**
     * Spawns a fresh mob and deals it 99 damage credited to killer. It returns how many item
     * entities appeared, so a doubled drop reads as 2 and a mob with no drops reads as 0.
     */
    int kill(Entity killer, EntityType<? extends Mob> type) {
        int before = items();
        var mob = type.create(w.level);
        w.level.addFreshEntity(mob);
        mob.hurt(new DamageSource(killer), 99);
        return items() - before;
    }

    @Test
    void luckyCoinDoublesAWearersKillDrops() throws Exception {
        wear(p, "charm", LUCKY_COIN.get());
        try (var c = TestWorld.config(Config.LUCKY_COIN_CHANCE, 1.0)) {
            assertEquals(2, kill(p, COW));
            // A frog drops nothing, so there is nothing to double.
            assertEquals(0, kill(p, FROG));
            assertEquals(1, kill(w.player(0, 64, 0), COW));
            assertEquals(1, kill(ZOMBIE.create(w.level), COW));
            try (var f = TestWorld.config(Config.LUCKY_COIN_FEEDBACK, false)) {
                assertEquals(2, kill(p, COW));
            }
            // Of all the kills so far, only the first doubled cow kill had feedback on and drops
            // to double. So exactly one chime and one particle send are expected.
            assertEquals(List.of(SoundEvents.AMETHYST_BLOCK_CHIME, ParticleTypes.HAPPY_VILLAGER, 1, 1), List.of(
                    w.level.sounds.get(0).sound(), w.level.particles.get(0).type(), w.level.sounds.size(), w.level.particles.size()));
            try (var z = TestWorld.config(Config.LUCKY_COIN_CHANCE, 0.0)) {
                assertEquals(1, kill(p, COW));
            }
            try (var half = TestWorld.config(Config.LUCKY_COIN_CHANCE, 0.5)) {
                // Seeding the level's random makes the 20 rolls at a 0.5 chance repeatable, so
                // seeing both 1 and 2 drops is deterministic.
                w.level.random.setSeed(1);
                Set<Integer> seen = new HashSet<>();
                for (int i = 0; i < 20; i++) seen.add(kill(p, COW));
                assertEquals(Set.of(1, 2), seen);
            }
        }
    }

    @Test
    void gardenersGlovesHarvestAndReplantRipeCrops() {
        var pos = new BlockPos(1, 64, 0);
        var wheat = (CropBlock) Blocks.WHEAT;
        Supplier<RightClickBlock> click = () -> NeoForge.EVENT_BUS.post(new RightClickBlock(p, InteractionHand.MAIN_HAND,
                pos, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
        w.level.setBlockAndUpdate(pos, wheat.getStateForAge(7));
        // Without the gloves, a click on ripe wheat passes through to normal handling.
        assertFalse(click.get().isCanceled());
        wear(p, "hands", GARDENERS_GLOVES.get());
        var e = click.get();
        assertTrue(e.isCanceled());
        assertEquals(InteractionResult.CONSUME, e.getCancellationResult());
        // The harvest resets the crop to age 0 in place instead of breaking it.
        assertEquals(wheat.getStateForAge(0), w.level.getBlockState(pos));
        w.level.setBlockAndUpdate(pos, wheat.getStateForAge(6));
        // Age 6 is not ripe, so the gloves leave the click alone.
        assertFalse(click.get().isCanceled());
        w.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        assertFalse(click.get().isCanceled());
        // Only the single harvest of the ripe wheat dropped anything, and it produced two item
        // entities.
        assertEquals(2, items());
    }

    List<ItemStack> roll(String id, JsonObject json) {
        // Decodes the JSON into a global loot modifier and applies it to a loot list that starts
        // with one stick. The chest context reports id as the queried table, and getOrThrow fails
        // the test on JSON the codec rejects.
        return IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow().apply(
                new ObjectArrayList<>(List.of(new ItemStack(Items.STICK))),
                new LootContext.Builder(new LootParams.Builder(w.level).create(LootContextParamSets.CHEST))
                        .withQueriedLootTableId(ResourceLocation.parse(id)).create(Optional.empty()));
    }

    @Test
    void lootModifierAddsItsTableWhenItsConditionsHold() {
        var json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(
                "/data/cyvivia/loot_modifiers/add_trinkets_to_dungeon.json"))).getAsJsonObject();
        var loot = roll("chests/simple_dungeon", json);
        // The stick stays first, and the one added item at index 1 must come from the mod's
        // namespace.
        assertEquals(2, loot.size());
        assertEquals("cyvivia", BuiltInRegistries.ITEM.getKey(loot.get(1).getItem()).getNamespace());
        assertEquals(1, roll("chests/village", json).size());
        // Pointing the modifier at a table that does not exist leaves the dungeon roll with only
        // the stick.
        json.addProperty("table", "cyvivia:chests/none");
        assertEquals(1, roll("chests/simple_dungeon", json).size());
    }

    @Test
    void stopAndLogoutClearPlayerState() {
        // Key presses act on Minecraft's client player, so it must be the server player for the
        // trinkets to see what p wears.
        Minecraft.getInstance().player = p;
        wear(p, "necklace", LOCKET.get())
                .set(ModDataComponents.LOCKET_POSITION.get(), GlobalPos.of(Level.OVERWORLD, new BlockPos(5, 64, 5)));
        // One round throws the frog, steps the snowfall and uses the locket. Messages are cleared
        // first, so the list holds only this round's output.
        Supplier<List<String>> round = () -> {
            p.messages.clear();
            wear(p, "charm", WIND_UP_FROG.get());
            press(KEY_V);
            wear(p, "charm", SNOW_GLOBE.get());
            press(KEY_B);
            press(KEY_N);
            return p.messages.stream().map(c -> c.getString()).toList();
        };
        var fresh = round.get();
        // On fresh state, the frog throw and the locket teleport send no message; only the
        // snowfall step does.
        assertEquals(List.of("Snowfall: light"), fresh);
        // A second round straight away gives three messages: the two trinkets still cooling down
        // plus the next snowfall step.
        assertEquals(3, round.get().size());
        w.server.stopServer();
        w.tick(1);
        // After the stop and one tick, the snowfall no longer sends particles.
        assertTrue(w.level.particles.isEmpty());
        // Matching the fresh round shows the stop cleared cooldowns and the snowfall step. The
        // following round proves state builds up again.
        assertEquals(fresh, round.get());
        assertEquals(3, round.get().size());
        // Removing the player from the player list must clear the same state as a server stop.
        w.server.getPlayerList().remove(p);
        assertEquals(fresh, round.get());
    }

    @Test
    void clientLogoutClearsDynamicLights() {
        var mc = Minecraft.getInstance();
        // The client level and the player wearing the lantern are needed before mc.tick can
        // register a light for it.
        mc.level = new ClientLevel(Level.OVERWORLD);
        var wearer = new Player(mc.level);
        wear(wearer, "belt", EVERFULL_LANTERN.get());
        mc.level.addFreshEntity(wearer);
        mc.tick();
        assertFalse(DynamicLightManager.isEmpty());
        // Posting the logout event alone must empty the light manager.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertTrue(DynamicLightManager.isEmpty());
    }
}
