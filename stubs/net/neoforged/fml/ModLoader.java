// Stand-in, not the real game.
package net.neoforged.fml;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.lang.reflect.*;
import java.net.URL;
import java.util.*;
import java.util.regex.*;

import com.google.common.base.Throwables;
import com.google.common.io.Resources;
import com.google.common.reflect.ClassPath;
import com.google.gson.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.MixinHooks;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

// Stand-in for FML's loader: finds the mod's classes under com.cyvivia, builds them and fires the start-up events.
public final class ModLoader {
    private static final Pattern MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");

    private static Dist dist;
    private static IEventBus modBus;

    public static synchronized void load(Dist physicalSide) {
        if (dist != null) {
            return;
        }
        dist = physicalSide;
        Bootstrap.bootStrap();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            loadMixins(loader);
            // Sorted by name so the order does not depend on the disk.
            List<Class<?>> classes = ClassPath.from(loader).getAllClasses().stream()
                    .filter(info -> info.getPackageName().startsWith("com.cyvivia"))
                    .sorted(Comparator.comparing(ClassPath.ClassInfo::getName))
                    .<Class<?>>map(ClassPath.ClassInfo::load)
                    .toList();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && List.of(mod.dist()).contains(dist)) {
                    Map<Class<?>, Object> arguments = Map.of(IEventBus.class, modBus,
                            ModContainer.class, ModList.get().container(mod.value()), Dist.class, dist);
                    // NeoForge requires exactly one public constructor and rejects a parameter
                    // type it cannot supply. Here the first entry of getConstructors is taken, and
                    // any parameter other than IEventBus, ModContainer or Dist gets null.
                    Constructor<?> constructor = type.getConstructors()[0];
                    constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(arguments::get).toArray());
                }
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                    subscribe(type);
                }
            }
        } catch (Exception e) {
            throw unchecked(e);
        }

        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.ALL);
        registries.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (Registry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();

        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterColorHandlersEvent.Item(Minecraft.getInstance().getItemColors()));
            modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        }
    }

    public static Dist dist() {
        return dist;
    }

    // Each static @SubscribeEvent method goes on the mod bus when its event is an IModBusEvent, else on the game bus.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void subscribe(Class<?> type) {
        // The NeoForge bus rejects a non-static @SubscribeEvent method when a class is registered,
        // but no such check is made here. getDeclaredMethods also yields instance methods, and
        // invoke(null, ...) on one throws NullPointerException only once its event is posted.
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation != null) {
                Class eventType = method.getParameterTypes()[0];
                IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
                method.setAccessible(true);
                bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw unchecked(e);
                    }
                });
            }
        }
    }

    private static RuntimeException unchecked(Exception e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        Throwables.throwIfUnchecked(cause);
        return new IllegalStateException(cause);
    }

    // META-INF/neoforge.mods.toml names the mixin configs in [[mixins]] config="..." entries.
    private static void loadMixins(ClassLoader loader) throws Exception {
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Matcher matcher = MIXIN_CONFIG.matcher(Resources.toString(toml, UTF_8));
            while (matcher.find()) {
                JsonObject config = JsonParser.parseString(Resources.toString(loader.getResource(matcher.group(1)), UTF_8))
                        .getAsJsonObject();
                for (String list : List.of("mixins", dist == Dist.CLIENT ? "client" : "server")) {
                    JsonArray names = config.has(list) ? config.getAsJsonArray(list) : new JsonArray();
                    for (JsonElement name : names) {
                        MixinHooks.register(loader.loadClass(config.get("package").getAsString() + "." + name.getAsString()));
                    }
                }
            }
        }
    }

    private ModLoader() {
    }
}
