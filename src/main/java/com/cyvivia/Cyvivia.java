/*
 * Bootstraps the mod when NeoForge constructs it. The constructor hands the mod event bus to four
 * registry classes, subscribes two listeners on that bus, and registers Config.SPEC as the common
 * config. Capability registration attaches the Curios item capability to fourteen items, each
 * backed by a curio object built around the queried stack. Common setup queues cauldron
 * registration to run on the main thread.
 */
package com.cyvivia;

import com.mojang.logging.LogUtils;
import com.cyvivia.curio.FourLeafCloverCurio;
import com.cyvivia.curio.FriendshipBraceletCurio;
import com.cyvivia.curio.GreenThumbCurio;
import com.cyvivia.curio.KiteCurio;
import com.cyvivia.curio.LocketCurio;
import com.cyvivia.curio.PocketRainCloudCurio;
import com.cyvivia.curio.PortableStoveCurio;
import com.cyvivia.curio.SnowGlobeCurio;
import com.cyvivia.curio.SproutSatchelCurio;
import com.cyvivia.curio.TinkersPouchCurio;
import com.cyvivia.curio.TuningForkCurio;
import com.cyvivia.curio.WindChimeCurio;
import com.cyvivia.curio.WindUpFrogCurio;
import com.cyvivia.curio.WorryStoneCurio;
import com.cyvivia.registry.ModDataComponents;
import com.cyvivia.registry.ModItems;
import com.cyvivia.registry.ModLootModifiers;
import com.cyvivia.registry.ModRecipes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import org.slf4j.Logger;

import top.theillusivec4.curios.api.CuriosCapability;

/**
 * Mod entry point.
 */
@Mod(Cyvivia.MODID)
public class Cyvivia {

    public static final String MODID = "cyvivia";
    /**
     * LogUtils.getLogger() names the logger after the calling class, so its output is tagged with
     * this class's name.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge supplies the mod event bus and container by parameter type when it instantiates the
     * class.
     */
    public Cyvivia(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        // Each listener's event type is taken from the parameter type of the referenced method,
        // and the method references are bound to this instance.
        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(this::commonSetup);
        // A COMMON config is loaded on both client and dedicated server, so every value in Config
        // is available on either side.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * FMLCommonSetupEvent handlers can run in parallel with other mods' setup, so enqueueWork
     * holds the register call until the loader runs queued work on the main thread.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Deferred to the main thread.
        event.enqueueWork(CyviviaCauldrons::register);
    }

    /**
     * Registers one Curios capability provider per curio item.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Each provider ignores its context argument and constructs a new curio around the stack
        // every time it is invoked.
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new WorryStoneCurio(stack),
                ModItems.WORRY_STONE.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new FourLeafCloverCurio(stack),
                ModItems.FOUR_LEAF_CLOVER.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new GreenThumbCurio(stack),
                ModItems.GREEN_THUMB.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new TinkersPouchCurio(stack),
                ModItems.TINKERS_POUCH.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new FriendshipBraceletCurio(stack),
                ModItems.FRIENDSHIP_BRACELET.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new WindChimeCurio(stack),
                ModItems.WIND_CHIME.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new PocketRainCloudCurio(stack),
                ModItems.POCKET_RAIN_CLOUD.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new PortableStoveCurio(stack),
                ModItems.PORTABLE_STOVE.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new KiteCurio(stack),
                ModItems.KITE.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new SproutSatchelCurio(stack),
                ModItems.SPROUT_SATCHEL.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new WindUpFrogCurio(stack),
                ModItems.WIND_UP_FROG.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new SnowGlobeCurio(stack),
                ModItems.SNOW_GLOBE.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new TuningForkCurio(stack),
                ModItems.TUNING_FORK.get());
        event.registerItem(CuriosCapability.ITEM,
                (stack, context) -> new LocketCurio(stack),
                ModItems.LOCKET.get());
    }
}
