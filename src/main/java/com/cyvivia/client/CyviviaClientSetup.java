/*
 * Wires the mod's client-only visuals into NeoForge's client events. During layer registration,
 * each model layer location is paired with its model's createLayer factory, which the renderers
 * later bake. During client setup, two item properties let item models switch textures based on
 * item state, and five curio items are tied to the renderers that draw them while worn. The kite
 * appears in both steps, and its renderer's cached state is dropped on logout by a separate
 * handler.
 */
package com.cyvivia.client;

import com.cyvivia.client.model.KiteModel;
import com.cyvivia.client.model.LanternModel;
import com.cyvivia.client.model.RainCloudModel;
import com.cyvivia.client.model.SatchelModel;
import com.cyvivia.client.model.StoveModel;
import com.cyvivia.client.renderer.EverfullLanternRenderer;
import com.cyvivia.client.renderer.KiteRenderer;
import com.cyvivia.client.renderer.PocketRainCloudRenderer;
import com.cyvivia.client.renderer.PortableStoveRenderer;
import com.cyvivia.client.renderer.SproutSatchelRenderer;
import com.cyvivia.item.KiteItem;
import com.cyvivia.item.LocketItem;
import com.cyvivia.registry.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Everything that only exists on the physical client. */
@EventBusSubscriber(modid = "cyvivia", value = Dist.CLIENT)
public final class CyviviaClientSetup {

    /**
     * Every location in CyviviaLayers needs a definition here; baking a layer that has none
     * throws when its renderer is built.
     */
    @SubscribeEvent
    static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CyviviaLayers.EVERFULL_LANTERN, LanternModel::createLayer);
        event.registerLayerDefinition(CyviviaLayers.RAIN_CLOUD, RainCloudModel::createLayer);
        event.registerLayerDefinition(CyviviaLayers.PORTABLE_STOVE, StoveModel::createLayer);
        event.registerLayerDefinition(CyviviaLayers.KITE, KiteModel::createLayer);
        event.registerLayerDefinition(CyviviaLayers.SPROUT_SATCHEL, SatchelModel::createLayer);
    }

    @SubscribeEvent
    static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers these registrations to the main thread, because the setup event
        // itself may run in parallel with other mods' setup handlers.
        event.enqueueWork(() -> {
            // Lets the locket's model pick a different texture when it is closed.
            ItemProperties.register(ModItems.LOCKET.get(),
                    ResourceLocation.fromNamespaceAndPath("cyvivia", LocketItem.CLOSED_PROPERTY),
                    (stack, level, entity, seed) -> LocketItem.isClosed(stack) ? 1.0F : 0.0F);
            // The lambda returns 1.0 for a decorated kite and 0.0 otherwise, so a model override
            // that checks this property at 1.0 picks the decorated texture.
            ItemProperties.register(ModItems.KITE.get(),
                    ResourceLocation.fromNamespaceAndPath("cyvivia", KiteItem.DECORATED_PROPERTY),
                    (stack, level, entity, seed) -> KiteItem.isDecorated(stack) ? 1.0F : 0.0F);

            // Each entry maps an item to a renderer constructor reference, so Curios creates the
            // renderer itself rather than receiving a shared instance built here.
            CuriosRendererRegistry.register(ModItems.EVERFULL_LANTERN.get(), EverfullLanternRenderer::new);
            CuriosRendererRegistry.register(ModItems.POCKET_RAIN_CLOUD.get(), PocketRainCloudRenderer::new);
            CuriosRendererRegistry.register(ModItems.PORTABLE_STOVE.get(), PortableStoveRenderer::new);
            // KiteRenderer's static forgetAll is called on logout by CyviviaClientCleanup.
            CuriosRendererRegistry.register(ModItems.KITE.get(), KiteRenderer::new);
            CuriosRendererRegistry.register(ModItems.SPROUT_SATCHEL.get(), SproutSatchelRenderer::new);
        });
    }

    /**
     * Only static event handlers live here, so the class is never instantiated.
     */
    private CyviviaClientSetup() {}
}
