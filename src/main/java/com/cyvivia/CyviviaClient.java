package com.cyvivia;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-only registrations. Everything registered here must never run on a
 * dedicated server, hence the {@code Dist.CLIENT} guard on the mod class.
 */
@Mod(value = Cyvivia.MODID, dist = Dist.CLIENT)
public class CyviviaClient {

    /**
     * The cast fixes the target type of the method reference so it matches the
     * IConfigScreenFactory extension point. The resulting screen is built from the registered
     * config spec.
     */
    public CyviviaClient(ModContainer container) {
        // Gives the mod a Configure button in the mods list.
        container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
    }
}
