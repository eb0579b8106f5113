// Stand-in, not the real game.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public final class Language {
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    // Only folders on the class path are read, so lang files inside jars are
                    // skipped, where the game reads them from resource packs, its own jar
                    // included.
                    if (!"file".equals(root.getProtocol())) continue;
                    try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                        namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile)
                                .forEach(instance::read);
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private void read(Path file) {
        try (var reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
