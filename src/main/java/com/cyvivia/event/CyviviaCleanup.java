package com.cyvivia.event;

import com.cyvivia.curio.LocketCurio;
import com.cyvivia.curio.SnowGlobeCurio;
import com.cyvivia.curio.WindUpFrogCurio;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

/**
 * Clears per-player per-trinket server-side state when those players log out, and all
 * such state when the server stops, so the stores in {@link com.cyvivia.curio.LocketCurio},
 * {@link com.cyvivia.curio.SnowGlobeCurio} and {@link com.cyvivia.curio.WindUpFrogCurio}
 * don't grow forever as players come and go.
 */
@EventBusSubscriber(modid = "cyvivia")
public final class CyviviaCleanup {

    @SubscribeEvent
    static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // All per-player stores are keyed by entity id, so the same id is passed to each.
        int playerId = event.getEntity().getId();
        LocketCurio.forget(playerId);
        SnowGlobeCurio.forget(playerId);
        WindUpFrogCurio.forget(playerId);
    }

    @SubscribeEvent
    static void onServerStopping(ServerStoppingEvent event) {
        // Decoys are not per-player, so the decoy list is cleared only when the server stops.
        LocketCurio.forgetAll();
        SnowGlobeCurio.forgetAll();
        WindUpFrogCurio.forgetAll();
        FrogDecoyHandler.forgetAll();
    }

    private CyviviaCleanup() {}
}
