/*
 * Drives the key-bound trinkets (wind-up frog, snow globe and locket) by simulating key presses on
 * the client, then checks the effects in the server world. The constructor makes the test's server
 * player Minecraft's client player so key handling acts on what p wears. Each press clicks a key
 * mapping and ticks the client once, and world ticks then advance cooldowns and timed effects.
 * press is static because GameEventsTest uses it too.
 */
package com.cyvivia;

import static com.cyvivia.registry.ModItems.*;
import static com.mojang.blaze3d.platform.InputConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvivia.registry.ModDataComponents;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel.SentParticles;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class KeyTrinketsTest {
    final TestWorld w = new TestWorld();
    final ServerPlayer p = w.player(0.5, 64, 0.5);

    KeyTrinketsTest() {
        Minecraft.getInstance().player = p;
    }

    static void press(int key) {
        // A click alone only queues the mapping. The client tick is what consumes it and runs its
        // handler.
        KeyMapping.click(Type.KEYSYM.getOrCreate(key));
        Minecraft.getInstance().tick();
    }

    String msg() {
        // Returns "" when no message was sent, so the tests can assert that a press stayed silent.
        return p.messages.isEmpty() ? "" : p.messages.get(p.messages.size() - 1).getString();
    }

    List<Frog> frogs() {
        return w.level.getEntitiesOfClass(Frog.class, new AABB(-9, 0, -9, 9, 99, 9), f -> true);
    }

    boolean sent(Object type) {
        // Compares particle types by identity.
        return w.level.particles.stream().anyMatch(s -> s.type() == type);
    }

    @Test
    void frogKeyThrowsADecoyThatDrawsMobsAndPuffsAway() {
        TestWorld.wear(p, "charm", WIND_UP_FROG.get());
        Zombie z = EntityType.ZOMBIE.create(w.level);
        z.moveTo(3, 64, 3, 0, 0);
        z.setTarget(p);
        w.level.addFreshEntity(z);
        press(KEY_V);
        Frog f = frogs().get(0);
        // The frog is thrown forward along +z with an upward component.
        assertEquals(0.35, f.getDeltaMovement().y, 1e-6);
        assertEquals(0.9, f.getDeltaMovement().z, 1e-6);
        w.tick(10);
        assertTrue(sent(ParticleTypes.ENCHANT));
        assertFalse(f.isNoAi());
        // The zombie drops its player target and paths to the frog's block instead.
        assertNull(z.getTarget());
        assertEquals(f.blockPosition(), z.getNavigation().getTargetPos());
        press(KEY_V);
        // Ten ticks after the throw, 19.5 s remain and are shown rounded up as 20 s. No second
        // frog is thrown.
        assertEquals("The frog is still winding up: 20 s", msg());
        assertEquals(1, frogs().size());
        f.setOnGround(true);
        // Once grounded, the frog goes still at tick 139 after the throw and is removed with a
        // puff at tick 140.
        w.tick(129);
        assertTrue(f.isNoAi() && !f.isRemoved() && !sent(ParticleTypes.POOF));
        w.tick(1);
        assertTrue(f.isRemoved() && sent(ParticleTypes.POOF));

        // 10 + 129 + 1 + 260 = 400 ticks, which is 20 s, so the cooldown has just run out and the
        // key throws again.
        w.tick(260);
        press(KEY_V);
        Frog dead = frogs().get(0);
        // A frog killed before its timer ends must not puff away later or keep sending particles.
        dead.hurt(new DamageSource(p), 99);
        w.level.particles.clear();
        w.tick(200);
        assertTrue(w.level.particles.isEmpty());
    }

    @Test
    void snowGlobeKeyStepsTheSnowfall() {
        TestWorld.wear(p, "charm", SNOW_GLOBE.get());
        String[] names = {"light", "medium", "heavy", "off"};
        int[] counts = {1, 3, 8};
        for (int i = 0; i < 4; i++) {
            press(KEY_B);
            assertEquals("Snowfall: " + names[i], msg());
            w.level.particles.clear();
            w.tick(2);
            // Each active level gives two sends over the two ticks, each with the level's count.
            // Off gives none.
            assertEquals(i < 3 ? List.of(counts[i], counts[i]) : List.of(),
                    w.level.particles.stream().map(SentParticles::count).toList());
        }
    }

    @Test
    void locketKeyTeleportsThenCoolsDown() {
        TestWorld.wear(p, "necklace", LOCKET.get())
                .set(ModDataComponents.LOCKET_POSITION.get(), GlobalPos.of(Level.OVERWORLD, new BlockPos(10, 70, -5)));
        press(KEY_N);
        // The teleport lands on the centre of the stored block on x and z, and at the block's own
        // y.
        assertEquals(List.of(10.5, 70.0, -4.5), List.of(p.getX(), p.getY(), p.getZ()));
        p.moveTo(0, 64, 0, 0, 0);
        w.tick(1250);
        press(KEY_N);
        // 1250 ticks is 62.5 s. The 537.5 s left round up to 8 min 58 s, just as the frog's 19.5 s
        // showed as 20 s.
        assertEquals("The locket is still warm: 8 min 58 s", msg());
        assertEquals(0.0, p.getX());
    }

    @Test
    void locketRefusalsAndKeysOfUnwornTrinkets() throws Exception {
        var locket = TestWorld.wear(p, "necklace", LOCKET.get());
        press(KEY_N);
        assertEquals("The locket holds no place", msg());
        locket.set(ModDataComponents.LOCKET_POSITION.get(), GlobalPos.of(Level.NETHER, new BlockPos(9, 64, 9)));
        press(KEY_N);
        assertEquals("The locket's place lies in another dimension", msg());
        locket.set(ModDataComponents.LOCKET_POSITION.get(), GlobalPos.of(Level.OVERWORLD, new BlockPos(9, 64, 9)));
        p.messages.clear();
        // With teleporting turned off, the press must neither move the player nor send a message.
        try (var c = TestWorld.config(Config.LOCKET_ALLOW_TELEPORT, false)) {
            press(KEY_N);
        }
        press(KEY_V);
        press(KEY_B);
        w.tick(1);
        // The frog and snow globe keys do nothing, because those trinkets are not worn.
        assertEquals(List.of(0.5, ""), List.of(p.getX(), msg()));
        assertTrue(frogs().isEmpty() && w.level.particles.isEmpty());
    }
}
