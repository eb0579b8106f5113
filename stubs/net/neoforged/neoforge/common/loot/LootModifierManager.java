// Stand-in, not the real game.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

// The modifiers data/neoforge/loot_modifiers/global_loot_modifiers.json lists, in list order.
public class LootModifierManager extends SimpleJsonResourceReloadListener {
    private static LootModifierManager instance;

    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    /**
     * Unlike NeoForge, which rebuilds this list on every data reload and merges the list files of
     * all packs, it is built once here.
     */
    private LootModifierManager() {
        Map<ResourceLocation, JsonElement> files = scanDirectory("loot_modifiers");
        JsonElement list = files.get(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"));
        if (list == null) return;
        for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
            JsonElement json = files.get(ResourceLocation.parse(entry.getAsString()));
            modifiers.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        }
    }

    // Read on first use, once the mods have registered their modifier codecs.
    public static synchronized LootModifierManager get() {
        if (instance == null) instance = new LootModifierManager();
        return instance;
    }

    public Collection<IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }
}
