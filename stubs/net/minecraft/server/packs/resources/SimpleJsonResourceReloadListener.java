// Stand-in, not the real game.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/** The stand-in's data packs are the classpath: data/<namespace>/<directory>/<path>.json. */
public abstract class SimpleJsonResourceReloadListener {
    public static void scanDirectory(String directory, Map<ResourceLocation, JsonElement> output) {
        try {
            for (URL root : Collections.list(SimpleJsonResourceReloadListener.class.getClassLoader().getResources("data"))) {
                if (!"file".equals(root.getProtocol())) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(directory);
                        if (Files.isDirectory(dir)) scanNamespace(namespace.getFileName().toString(), dir, output);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void scanNamespace(String namespace, Path dir, Map<ResourceLocation, JsonElement> output) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir)) {
            files = walk.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            String relative = dir.relativize(file).toString().replace('\\', '/');
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace,
                    relative.substring(0, relative.length() - ".json".length()));
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                output.putIfAbsent(id, JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
