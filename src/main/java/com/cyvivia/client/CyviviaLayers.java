package com.cyvivia.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Model layer locations.
 */
public final class CyviviaLayers {

    public static final ModelLayerLocation EVERFULL_LANTERN = layer("everfull_lantern");
    public static final ModelLayerLocation RAIN_CLOUD = layer("rain_cloud");
    public static final ModelLayerLocation PORTABLE_STOVE = layer("portable_stove");
    public static final ModelLayerLocation KITE = layer("kite");
    public static final ModelLayerLocation SPROUT_SATCHEL = layer("sprout_satchel");

    private static ModelLayerLocation layer(String name) {
        // The name serves as both path and layer, so "kite" gives cyvivia:kite#kite; each needs a
        // definition registered in CyviviaClientSetup.
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("cyvivia", name), name);
    }

    private CyviviaLayers() {}
}
