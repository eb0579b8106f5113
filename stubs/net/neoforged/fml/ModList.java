// Stand-in, not the real game.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModContainer> containers = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }

    /**
     * Creates a container for any id on first request, where the game's list holds only loaded
     * mods.
     */
    ModContainer container(String modId) {
        return containers.computeIfAbsent(modId, ModContainer::new);
    }
}
