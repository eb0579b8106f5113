// Stand-in, not the real game.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;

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
    private static final String MOD_PACKAGE = "com/cyvivia";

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

        loadMixins(loader);
        List<Class<?>> classes = scan(loader);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(dist)) {
                construct(type, ModList.get().container(mod.value()));
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                subscribe(type);
            }
        }

        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.ALL);
        if (!registries.contains(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            registries.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        }
        for (Registry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry.key(), registry));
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

    public static IEventBus modBus() {
        return modBus;
    }

    public static Dist dist() {
        return dist;
    }

    // Every class under com.cyvivia on the class path, sorted by name so the order does not depend on the disk.
    private static List<Class<?>> scan(ClassLoader loader) {
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources(MOD_PACKAGE))) {
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                Path root = Paths.get(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(Paths.get(url.toURI()))) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                        String relative = root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), "/");
                        names.add(relative.substring(0, relative.length() - ".class".length()).replace('/', '.'));
                    });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    private static void construct(Class<?> modClass, ModContainer container) {
        Constructor<?>[] constructors = modClass.getConstructors();
        if (constructors.length != 1) {
            throw new IllegalStateException(modClass.getName() + " needs exactly one public constructor");
        }
        Constructor<?> constructor = constructors[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == IEventBus.class) {
                args[i] = modBus;
            } else if (types[i] == ModContainer.class) {
                args[i] = container;
            } else if (types[i] == Dist.class) {
                args[i] = dist;
            } else {
                throw new IllegalStateException("Cannot pass a " + types[i].getName() + " to " + modClass.getName());
            }
        }
        try {
            constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modClass.getName(), e);
        }
    }

    private static void subscribe(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) {
                continue;
            }
            if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalStateException("@SubscribeEvent method " + method
                        + " must be static and take a single event");
            }
            method.setAccessible(true);
            Class<?> eventType = method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            listen(bus, annotation, eventType.asSubclass(Event.class), event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> void listen(IEventBus bus, SubscribeEvent annotation, Class<? extends Event> type,
            Consumer<Event> handler) {
        bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class<T>) type, handler::accept);
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException runtime) {
            return runtime;
        }
        if (e.getCause() instanceof Error error) {
            throw error;
        }
        return new IllegalStateException(e.getCause());
    }

    // META-INF/neoforge.mods.toml names the mixin configs in [[mixins]] config = "..." entries.
    private static void loadMixins(ClassLoader loader) {
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                boolean inMixins = false;
                for (String line : read(toml).split("\\R")) {
                    String trimmed = line.strip();
                    if (trimmed.startsWith("[")) {
                        inMixins = trimmed.equals("[[mixins]]");
                    } else if (inMixins && trimmed.startsWith("config") && trimmed.contains("=")) {
                        String value = trimmed.substring(trimmed.indexOf('=') + 1).strip();
                        loadMixinConfig(loader, value.substring(1, value.lastIndexOf('"')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void loadMixinConfig(ClassLoader loader, String config) throws IOException {
        URL url = loader.getResource(config);
        if (url == null) {
            throw new IllegalStateException("Mixin config " + config + " not found");
        }
        JsonObject json = JsonParser.parseString(read(url)).getAsJsonObject();
        String pkg = json.get("package").getAsString();
        List<String> names = new ArrayList<>(strings(json, "mixins"));
        names.addAll(strings(json, dist == Dist.CLIENT ? "client" : "server"));
        for (String name : names) {
            try {
                MixinHooks.register(Class.forName(pkg + "." + name, true, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin " + name + " of " + config + " not found", e);
            }
        }
    }

    private static List<String> strings(JsonObject json, String key) {
        List<String> values = new ArrayList<>();
        JsonArray array = json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
        for (JsonElement element : array) {
            values.add(element.getAsString());
        }
        return values;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private ModLoader() {
    }
}
