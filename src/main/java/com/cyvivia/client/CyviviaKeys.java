package com.cyvivia.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.cyvivia.network.ActivateOddmentPayload;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Key bindings for the cyvivia. Each press is sent to the server as a request
 * to activate the matching item.
 */
@EventBusSubscriber(modid = "cyvivia", value = Dist.CLIENT)
public final class CyviviaKeys {

    /**
     * Translation key of the section these bindings are listed under in the controls screen.
     */
    public static final String CATEGORY = "key.categories.cyvivia";

    public static final String KEY_WIND_UP_FROG = "wind_up_frog";
    public static final String KEY_SNOW_GLOBE = "snow_globe";
    public static final String KEY_LOCKET = "locket";

    /**
     * Translation keys become key.cyvivia.<name>; V, B and N are only defaults.
     */
    public static final KeyMapping WIND_UP_FROG = mapping(KEY_WIND_UP_FROG, InputConstants.KEY_V);
    public static final KeyMapping SNOW_GLOBE = mapping(KEY_SNOW_GLOBE, InputConstants.KEY_B);
    public static final KeyMapping LOCKET = mapping(KEY_LOCKET, InputConstants.KEY_N);

    private static KeyMapping mapping(String name, int defaultKey) {
        // KEYSYM = a physical key. These are bindings, remappable in the key config.
        return new KeyMapping("key.cyvivia." + name,
                InputConstants.Type.KEYSYM, defaultKey, CATEGORY);
    }

    /**
     * A mapping left out here never appears in the controls screen and never queues clicks.
     */
    @SubscribeEvent
    static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(WIND_UP_FROG);
        event.register(SNOW_GLOBE);
        event.register(LOCKET);
    }

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        // Sends one packet per click queued since the last tick.
        drain(WIND_UP_FROG, KEY_WIND_UP_FROG);
        drain(SNOW_GLOBE, KEY_SNOW_GLOBE);
        drain(LOCKET, KEY_LOCKET);
    }

    private static void drain(KeyMapping key, String item) {
        // consumeClick lowers the queued count by one, so the loop sends one payload per press and
        // stops at zero.
        while (key.consumeClick()) {
            PacketDistributor.sendToServer(new ActivateOddmentPayload(item));
        }
    }

    private CyviviaKeys() {}
}
