// Stand-in, not the real game.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

// The stand-in's data packs are the classpath directories: data/<namespace>/<directory>/<path>.json.
public abstract class SimpleJsonResourceReloadListener {
    public static Map<ResourceLocation, JsonElement> scanDirectory(String directory) {
        Map<ResourceLocation, JsonElement> output = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        try {
            for (URL root : Collections.list(SimpleJsonResourceReloadListener.class.getClassLoader().getResources("data"))) {
                // Entries inside jars are skipped, so only plain directories count as data packs.
                if (!"file".equals(root.getProtocol())) continue;
                Path data = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        Path relative = data.relativize(file);
                        if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals(directory)) continue;
                        String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                        // The first copy of an id on the classpath wins, while the game takes it
                        // from the highest pack.
                        output.putIfAbsent(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(),
                                path.substring(0, path.length() - ".json".length())), JsonParser.parseString(Files.readString(file)));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return output;
    }
}
