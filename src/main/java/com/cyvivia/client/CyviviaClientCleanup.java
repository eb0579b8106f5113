package com.cyvivia.client;

import com.cyvivia.client.light.DynamicLightManager;
import com.cyvivia.client.renderer.KiteRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

/**
 * Clears the client's kite render state and dynamic light sources when the
 * player logs out, so nothing carries over into the next world.
 */
@EventBusSubscriber(modid = "cyvivia", value = Dist.CLIENT)
public final class CyviviaClientCleanup {

    /**
     * DynamicLightManager keeps its sources in a static list that outlives any one level, so it is
     * emptied here rather than waiting for a tick.
     */
    @SubscribeEvent
    static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        KiteRenderer.forgetAll();
        DynamicLightManager.clear();
    }

    private CyviviaClientCleanup() {}
}
