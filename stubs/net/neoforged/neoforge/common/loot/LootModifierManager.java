// Stand-in, not the real game.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

/**
 * The global loot modifiers that data/neoforge/loot_modifiers/global_loot_modifiers.json lists, each read from
 * data/<namespace>/loot_modifiers/<path>.json, in list order.
 */
public class LootModifierManager extends SimpleJsonResourceReloadListener {
    private static final ResourceLocation GLOBAL_LIST = ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers");
    private static LootModifierManager instance;

    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    private LootModifierManager() {
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        scanDirectory("loot_modifiers", files);
        JsonElement list = files.get(GLOBAL_LIST);
        if (list == null) return;
        for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            JsonElement json = files.get(id);
            if (json == null) throw new IllegalStateException("Missing global loot modifier " + id);
            modifiers.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        }
    }

    /** Read on first use, once the mods have registered their modifier codecs (NeoForgeEventHandler's in the real game). */
    public static synchronized LootModifierManager get() {
        if (instance == null) instance = new LootModifierManager();
        return instance;
    }

    public Collection<IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }
}
