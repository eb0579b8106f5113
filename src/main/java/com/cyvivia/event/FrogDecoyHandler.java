package com.cyvivia.event;

import com.cyvivia.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.frog.Frog;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Server tick that manages thrown frog decoys: imparts sparkle particles, draws
 * surrounding mobs' attention by clearing their targets, and discards the frog once its
 * lifetime lapses. A frog is frozen once it lands (onGround) so it sits still;
 * before landing it arcs naturally under gravity.
 */
@EventBusSubscriber(modid = "cyvivia")
public final class FrogDecoyHandler {

    /** How often, in ticks, to re-issue mob attention. */
    private static final int ATTRACT_INTERVAL = 10;

    /** Speed at which distracted mobs walk toward the decoy. */
    private static final double WALK_SPEED = 1.2;

    /** Live decoys with their expiry game time. Iterated every server tick. */
    private static final List<Decoy> DECOYS = new ArrayList<>();

    /**
     * Holds a direct reference to the frog, so liveness and level are read from the entity itself
     * each tick.
     */
    private record Decoy(Frog frog, long expiresAt) {}

    /** Registers a newly spawned frog decoy to be managed until {@code expiresAt}. */
    public static void track(Frog frog, long expiresAt) {
        // Decoys are added from a curio activation and removed only by this handler's tick or by
        // forgetAll.
        DECOYS.add(new Decoy(frog, expiresAt));
    }

    @SubscribeEvent
    static void onServerTick(ServerTickEvent.Post event) {
        if (DECOYS.isEmpty()) return;
        // An explicit iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Decoy> it = DECOYS.iterator();
        while (it.hasNext()) {
            Decoy decoy = it.next();
            Frog frog = decoy.frog();

            // Dead or discarded frogs are dropped without the puff effect. This check comes before
            // expiry so a frog that is already gone is never discarded again.
            if (!frog.isAlive() || !(frog.level() instanceof ServerLevel level)) {
                it.remove();
                continue;
            }

            // Expiry is measured against the frog's current level's game time, which is the clock
            // the throw timestamp came from.
            if (level.getGameTime() >= decoy.expiresAt()) {
                puffAway(level, frog);
                it.remove();
                continue;
            }

            // Freeze once it has settled on the ground so it doesn't slide or wander.
            if (frog.onGround() && !frog.isNoAi()) {
                // The isNoAi check means the flag is set only once, on the first grounded tick.
                // From then on, only the expiry check moves the frog, by discarding it.
                frog.setNoAi(true);
            }

            sparkle(level, frog);

            // The mob scan runs every tenth game tick, while sparkles run every tick.
            if (level.getGameTime() % ATTRACT_INTERVAL == 0) {
                drawAttention(level, frog);
            }
        }
    }

    /** Enchant sparkles around the frog while it lives. */
    private static void sparkle(ServerLevel level, Frog frog) {
        level.sendParticles(ParticleTypes.ENCHANT,
                frog.getX(), frog.getY() + 0.6, frog.getZ(),
                6, 0.45, 0.35, 0.45, 0.5);
    }

    /** Clears the targets of nearby mobs and sends them walking to the decoy. */
    private static void drawAttention(ServerLevel level, Frog frog) {
        int radius = Config.FROG_DISTRACT_RADIUS.getAsInt();
        // Any living Mob in the box is affected, hostile or not; only the frog itself is excluded.
        List<Mob> mobs = level.getEntitiesOfClass(Mob.class,
                frog.getBoundingBox().inflate(radius),
                m -> m.isAlive() && m != frog);
        for (Mob mob : mobs) {
            // Drop current hostility and walk toward the decoy.
            mob.setTarget(null);
            mob.getNavigation().moveTo(frog.getX(), frog.getY(), frog.getZ(), WALK_SPEED);
        }
    }

    /** Poofs the decoy out of existence when its lifetime expires. */
    private static void puffAway(ServerLevel level, Frog frog) {
        level.sendParticles(ParticleTypes.POOF,
                frog.getX(), frog.getY() + 0.4, frog.getZ(),
                12, 0.3, 0.3, 0.3, 0.02);
        level.playSound(null, frog.blockPosition(),
                SoundEvents.FROG_LONG_JUMP, SoundSource.NEUTRAL, 0.6f, 1.6f);
        // Effects are sent before discard, while the frog's position is still valid.
        frog.discard();
    }

    /** Drops all tracked decoys; called when the server stops so stale refs don't linger. */
    public static void forgetAll() {
        // The frogs go too, before the world is saved: untracked, a saved decoy would reload
        // frozen and never expire.
        DECOYS.forEach(decoy -> decoy.frog().discard());
        DECOYS.clear();
    }

    private FrogDecoyHandler() {}
}
