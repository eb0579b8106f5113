/*
 * Loads the mod under the client dist and checks its registrations. commonSide covers items,
 * Curios capabilities, data components, the recipe serializer, the loot modifier serializer, the
 * network payload and the common config. clientSide covers model layers, key mappings, item
 * colours, item properties and Curios renderers. id builds a location in the mod's namespace, and
 * item resolves one through the built-in item registry.
 */
package com.cyvivia;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvivia.client.*;
import com.cyvivia.network.ActivateOddmentPayload;
import com.cyvivia.registry.ModItems;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class LoaderTest {
    static ResourceLocation id(String p) { return ResourceLocation.fromNamespaceAndPath("cyvivia", p); }
    static Item item(String p) { return BuiltInRegistries.ITEM.get(id(p)); }

    @Test
    void commonSide() throws Exception {
        ModLoader.load(Dist.CLIENT);
        assertEquals(Dist.CLIENT, ModLoader.dist());
        List<String> curios = List.of("worry_stone", "four_leaf_clover", "green_thumb", "tinkers_pouch",
                "friendship_bracelet", "wind_chime", "pocket_rain_cloud", "portable_stove", "kite", "sprout_satchel",
                "wind_up_frog", "snow_globe", "tuning_fork", "locket");
        List<String> plain = List.of("lucky_coin", "gardeners_gloves", "everfull_lantern", "compass_of_lost_things");
        Set<ResourceLocation> held = new HashSet<>();
        // Reflects over the public fields of ModItems. Each deferred holder must resolve to the
        // same object the item registry returns for its id.
        for (var f : ModItems.class.getFields())
            if (f.get(null) instanceof DeferredHolder<?, ?> h) {
                assertSame(BuiltInRegistries.ITEM.get(h.getId()), h.get());
                held.add(h.getId());
            }
        // The 14 curios plus the 4 plain items make 18 distinct ids. A set is used, so two fields
        // sharing an id count once.
        assertEquals(18, held.size());
        for (String p : curios) assertNotNull(new ItemStack(item(p)).getCapability(CuriosCapability.ITEM), p);
        for (String p : plain) {
            assertTrue(held.contains(id(p)), p);
            // Plain items must be registered but must not expose the Curios item capability.
            assertNull(new ItemStack(item(p)).getCapability(CuriosCapability.ITEM), p);
        }
        for (String component : new String[] {"locket_position", "tuning_fork_target"}) {
            var type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(id(component));
            // Each component type needs both a codec and a stream codec.
            assertTrue(type.codec() != null && type.streamCodec() != null, component);
        }
        assertTrue(BuiltInRegistries.RECIPE_SERIALIZER.containsKey(id("kite_decoration")));
        assertTrue(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.containsKey(id("add_table")));
        // throws when unregistered
        PacketDistributor.sendToServer(new ActivateOddmentPayload(""));
        // The config registered as the common type must be this exact spec object.
        assertSame(Config.SPEC, ModList.get().getModContainerById("cyvivia").orElseThrow()
                .getConfig(ModConfig.Type.COMMON).getSpec());
    }

    @Test
    void clientSide() {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.getInstance();
        for (ModelLayerLocation l : List.of(CyviviaLayers.EVERFULL_LANTERN, CyviviaLayers.RAIN_CLOUD,
                CyviviaLayers.PORTABLE_STOVE, CyviviaLayers.KITE, CyviviaLayers.SPROUT_SATCHEL))
            assertNotNull(mc.getEntityModels().bakeLayer(l));
        assertTrue(RegisterKeyMappingsEvent.registered()
                .containsAll(List.of(CyviviaKeys.WIND_UP_FROG, CyviviaKeys.SNOW_GLOBE, CyviviaKeys.LOCKET)));
        // -1 would mean no colour handler is registered for the kite.
        assertNotEquals(-1, mc.getItemColors().getColor(new ItemStack(item("kite")), 0));
        ItemStack locket = new ItemStack(item("locket"));
        // An empty locket reads 0 for its closed property.
        assertEquals(0F, ItemProperties.getProperty(locket, id("closed")).call(locket, null, null, 0));
        for (String p : List.of("everfull_lantern", "pocket_rain_cloud", "portable_stove", "kite", "sprout_satchel"))
            assertTrue(CuriosRendererRegistry.getRenderer(item(p)).isPresent(), p);
    }
}
