/*
 * Checks each trinket's server-side effect: a test equips it in a Curios slot, ticks a fresh
 * TestWorld server a set number of times and asserts on the player, blocks or mobs nearby. Blocks
 * go on the z = 0 row, beside player p in block (0, 64, 0). Config overrides sit in
 * try-with-resources, so they hold only for the ticks inside and the default returns on close.
 */
package com.cyvivia;

import static com.cyvivia.TestWorld.wear;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvivia.registry.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class ServerTrinketsTest {
    /**
     * JUnit makes a new instance per test method by default, so each test has its own world and
     * player.
     */
    final TestWorld w = new TestWorld();
    final ServerPlayer p = w.player(0.5, 64, 0.5);

    /**
     * Returns the placed state so a test can later compare the block with assertSame.
     */
    BlockState set(int x, int y, BlockState s) {
        w.level.setBlockAndUpdate(new BlockPos(x, y, 0), s);
        return s;
    }

    BlockState at(int x, int y) {
        return w.level.getBlockState(new BlockPos(x, y, 0));
    }

    Cow cow(double x) {
        Cow c = EntityType.COW.create(w.level);
        c.moveTo(x, 64, 0.5, 0, 0);
        w.level.addFreshEntity(c);
        return c;
    }

    @Test
    void worryStoneHeals() {
        p.setHealth(1);
        wear(p, "charm", ModItems.WORRY_STONE.get());
        w.tick(40);
        assertEquals(1.5F, p.getHealth());
    }

    @Test
    void worryStoneStopsAtFloorSparesDead() throws Exception {
        // Extra wearers: one dead at 0 health, one at a player's full 20; neither may change.
        ServerPlayer dead = w.player(3, 64, 0.5), well = w.player(5, 64, 0.5);
        dead.setHealth(0);
        p.setHealth(3);
        for (ServerPlayer s : List.of(p, dead, well)) wear(s, "charm", ModItems.WORRY_STONE.get());
        try (var c = TestWorld.config(Config.WORRY_STONE_HEAL_AMOUNT, 4.0)) {
            w.tick(80);
        }
        // p rises from 3 to 4 and no further in 80 ticks with amount 4.
        assertEquals(List.of(4F, 0F, 20F), List.of(p.getHealth(), dead.getHealth(), well.getHealth()));
    }

    @Test
    void cloverAddsLuckWhileWorn() {
        wear(p, "charm", ModItems.FOUR_LEAF_CLOVER.get());
        assertEquals(1.0, p.getAttributeValue(Attributes.LUCK));
        // Clearing charm slot 0 unequips; luck back at 0 shows the bonus is removed.
        CuriosApi.getCuriosInventory(p).orElseThrow().setEquippedCurio("charm", 0, ItemStack.EMPTY);
        assertEquals(0.0, p.getAttributeValue(Attributes.LUCK));
    }

    @Test
    void greenThumbGrowsCrops() {
        set(1, 64, Blocks.WHEAT.defaultBlockState());
        wear(p, "ring", ModItems.GREEN_THUMB.get());
        w.tick(100);
        assertTrue(at(1, 64).getValue(CropBlock.AGE) > 0);
        assertEquals(2005, w.level.levelEvents.get(0).type());
    }

    @Test
    void greenThumbSkipsSaplingsGrowsStems() {
        // The sapling must stay the same state, while the stem starts at 6, one short of the stem
        // maximum 7.
        BlockState sapling = set(-1, 64, Blocks.OAK_SAPLING.defaultBlockState());
        set(1, 64, Blocks.PUMPKIN_STEM.defaultBlockState().setValue(StemBlock.AGE, 6));
        wear(p, "ring", ModItems.GREEN_THUMB.get());
        w.tick(200);
        assertSame(sapling, at(-1, 64));
        assertEquals(7, at(1, 64).getValue(StemBlock.AGE));
    }

    /**
     * Returns the sword's damage after 100 ticks: 9 means one point repaired from 10, and 10 means
     * none. Each call brings a new sword and pouch, so every call starts at 10.
     */
    int pouch(String mode, String... list) throws Exception {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.setDamageValue(10);
        p.setItemInHand(InteractionHand.MAIN_HAND, sword);
        wear(p, "belt", ModItems.TINKERS_POUCH.get());
        try (var m = TestWorld.config(Config.TINKERS_POUCH_FILTER_MODE, mode);
             var l = TestWorld.config(Config.TINKERS_POUCH_FILTER_LIST, List.of(list))) {
            w.tick(100);
        }
        return sword.getDamageValue();
    }

    @Test
    void pouchRepairsHeldItem() throws Exception {
        assertEquals(9, pouch("DENY"));
    }

    @Test
    void pouchFilter() throws Exception {
        String sword = "minecraft:diamond_sword";
        // ALLOW repairs only listed items and DENY skips listed ones; an empty ALLOW list repairs
        // nothing.
        assertEquals(9, pouch("ALLOW", sword));
        assertEquals(10, pouch("ALLOW", "minecraft:elytra"));
        assertEquals(10, pouch("DENY", sword));
        assertEquals(10, pouch("ALLOW"));
    }

    @Test
    void braceletSpeedsTwoWearers() {
        ServerPlayer q = w.player(3, 64, 0.5);
        wear(p, "bracelet", ModItems.FRIENDSHIP_BRACELET.get());
        wear(q, "bracelet", ModItems.FRIENDSHIP_BRACELET.get());
        w.tick(20);
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED) && q.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void braceletNeedsAnotherWearer() {
        w.player(3, 64, 0.5);
        wear(p, "bracelet", ModItems.FRIENDSHIP_BRACELET.get());
        w.tick(20);
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void windChimeCallsAnimals() {
        Cow c = cow(3);
        wear(p, "charm", ModItems.WIND_CHIME.get());
        w.tick(40);
        assertEquals(p.blockPosition(), c.getNavigation().getTargetPos());
    }

    @Test
    void windChimeSkipsLeashedBabyWalkingUpToCap() throws Exception {
        // One cow is leashed, one is a baby and one is already walking to (9, 64, 9); a and b are
        // the free candidates.
        Cow leashed = cow(2), baby = cow(3), walking = cow(4), a = cow(5), b = cow(6);
        leashed.setLeashedTo(p, true);
        baby.setBaby(true);
        walking.getNavigation().moveTo(9, 64, 9, 1);
        wear(p, "charm", ModItems.WIND_CHIME.get());
        // With a cap of 1, exactly one of a and b is called, which the differing isDone values
        // check.
        try (var c = TestWorld.config(Config.WIND_CHIME_MAX_ANIMALS, 1)) {
            w.tick(40);
        }
        // isDone means no path, so neither was called.
        assertTrue(leashed.getNavigation().isDone() && baby.getNavigation().isDone());
        assertEquals(new BlockPos(9, 64, 9), walking.getNavigation().getTargetPos());
        assertNotEquals(a.getNavigation().isDone(), b.getNavigation().isDone());
    }

    @Test
    void rainCloudWetsFarmlandAndPutsOutFire() {
        set(1, 63, Blocks.FARMLAND.defaultBlockState());
        wear(p, "head", ModItems.POCKET_RAIN_CLOUD.get());
        p.setRemainingFireTicks(100);
        w.tick(1);
        assertFalse(p.isOnFire());
        // Makes 40 ticks in all, by which moisture must be full at 7.
        w.tick(39);
        assertEquals(7, at(1, 63).getValue(FarmBlock.MOISTURE));
    }

    @Test
    void rainCloudLeavesWetFarmlandUnwritten() {
        BlockState wet = set(1, 63, Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, 7));
        wear(p, "head", ModItems.POCKET_RAIN_CLOUD.get());
        w.tick(40);
        assertSame(wet, at(1, 63));
    }

    @Test
    void stoveCooksOneFood() {
        Inventory inv = p.getInventory();
        // Two beef and a porkchop; one beef is cooked in 1200 ticks and lands in the first empty
        // slot, 2.
        inv.setItem(0, new ItemStack(Items.BEEF, 2));
        inv.setItem(1, new ItemStack(Items.PORKCHOP));
        wear(p, "back", ModItems.PORTABLE_STOVE.get());
        w.tick(1200);
        assertEquals(1, inv.getItem(0).getCount());
        assertTrue(inv.getItem(1).is(Items.PORKCHOP) && inv.getItem(2).is(Items.COOKED_BEEF));
    }

    @Test
    void stoveSkipsNonFoodAndDropsWhenFull() {
        Inventory inv = p.getInventory();
        // All 36 main slots are filled, then slots 0 and 1 replaced, so the cooked beef has
        // nowhere to go and must drop.
        for (int i = 0; i < 36; i++) inv.setItem(i, new ItemStack(Items.STICK, 64));
        inv.setItem(0, new ItemStack(Items.RAW_IRON));
        inv.setItem(1, new ItemStack(Items.BEEF, 2));
        wear(p, "back", ModItems.PORTABLE_STOVE.get());
        w.tick(1200);
        assertTrue(inv.getItem(0).is(Items.RAW_IRON));
        assertEquals(1, inv.getItem(1).getCount());
        // Item entities within 2 blocks of the player; the first must be the dropped cooked beef.
        List<ItemEntity> drops = w.level.getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(2), e -> true);
        assertTrue(drops.get(0).getItem().is(Items.COOKED_BEEF));
    }

    /**
     * A new TestWorld per call keeps cases apart; the wearer falls at 1 block per tick, and setup
     * adds one condition before the single tick.
     */
    boolean kite(Consumer<ServerPlayer> setup) {
        TestWorld t = new TestWorld();
        ServerPlayer k = t.player(0.5, 64, 0.5);
        wear(k, "back", ModItems.KITE.get());
        k.setDeltaMovement(0, -1, 0);
        setup.accept(k);
        t.tick(1);
        return k.hasEffect(MobEffects.SLOW_FALLING);
    }

    @Test
    void kiteSlowsFastFall() {
        assertTrue(kite(k -> {}));
    }

    @Test
    void kiteIdleOnGroundInWaterOrGliding() {
        assertFalse(kite(k -> k.setOnGround(true)));
        assertFalse(kite(k -> k.level().setBlockAndUpdate(k.blockPosition(), Blocks.WATER.defaultBlockState())));
        assertFalse(kite(Player::startFallFlying));
    }

    /**
     * Ground goes under the player at y 63 and feet at y 64 in the player's block; chance 1.0
     * makes planting certain in 10 ticks. Returns the feet block.
     */
    BlockState satchel(Block ground, Block feet) throws Exception {
        set(0, 63, ground.defaultBlockState());
        set(0, 64, feet.defaultBlockState());
        wear(p, "belt", ModItems.SPROUT_SATCHEL.get());
        try (var c = TestWorld.config(Config.SATCHEL_CHANCE, 1.0)) {
            w.tick(10);
        }
        return at(0, 64);
    }

    @Test
    void satchelPlantsOnGrass() throws Exception {
        assertTrue(satchel(Blocks.GRASS_BLOCK, Blocks.AIR).getBlock() instanceof BushBlock);
    }

    @Test
    void satchelNeedsGrassBelowAirAtFeet() throws Exception {
        // Dirt below leaves the air; stone at the feet stays.
        assertTrue(satchel(Blocks.DIRT, Blocks.AIR).isAir());
        assertTrue(satchel(Blocks.GRASS_BLOCK, Blocks.STONE).is(Blocks.STONE));
    }

    @Test
    void equipRefusedInUnlistedSlot() {
        // Ring is not a slot the kite is listed for, so equipping fails.
        wear(p, "ring", ModItems.KITE.get());
        assertFalse(CuriosApi.getCuriosInventory(p).orElseThrow().isEquipped(ModItems.KITE.get()));
    }
}
