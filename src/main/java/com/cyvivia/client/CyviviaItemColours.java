/*
 * Registers a colour handler for the kite item: quads on the sail layer take the texture colour of
 * the kite's base colour, and every other tint index is left white.
 */
package com.cyvivia.client;

import com.cyvivia.item.KiteItem;
import com.cyvivia.registry.ModItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/** Tints the kite item with its base colour. */
@EventBusSubscriber(modid = "cyvivia", value = Dist.CLIENT)
public final class CyviviaItemColours {

    /** Tint index of the kite's sail layer. */
    private static final int SAIL_LAYER = 0;

    @SubscribeEvent
    static void registerItemColours(RegisterColorHandlersEvent.Item event) {
        // Opaque white 0xFFFFFFFF multiplies to no change, so layers other than 0 keep their own
        // texture colours.
        event.register((stack, tintIndex) -> tintIndex == SAIL_LAYER
                        ? KiteItem.baseColour(stack).getTextureDiffuseColor()
                        : 0xFFFFFFFF,
                ModItems.KITE.get());
    }

    private CyviviaItemColours() {}
}
