// Stand-in, not the real game.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.level.storage.loot.LootTable;

/** The server's data-driven registries; in the stand-in only the loot tables under data/<namespace>/loot_table. */
public class ReloadableServerRegistries {
    public static Holder reload() {
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        SimpleJsonResourceReloadListener.scanDirectory("loot_table", files);
        Map<ResourceKey<LootTable>, LootTable> tables = new HashMap<>();
        files.forEach((id, json) -> {
            LootTable table = LootTable.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
            table.setLootTableId(id);
            tables.put(ResourceKey.create(Registries.LOOT_TABLE, id), table);
        });
        return new Holder(tables);
    }

    public static class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables;

        private Holder(Map<ResourceKey<LootTable>, LootTable> lootTables) {
            this.lootTables = lootTables;
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key, LootTable.EMPTY);
        }

        /** The loot tables, and the built-in registries for any other key. */
        @SuppressWarnings("unchecked")
        public HolderGetter.Provider lookup() {
            HolderGetter<LootTable> tables = key -> Optional.ofNullable(lootTables.get(key))
                    .map(table -> new net.minecraft.core.Holder.Reference<>(key, table));
            return new HolderGetter.Provider() {
                @Override
                public <T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    return registryKey.equals(Registries.LOOT_TABLE) ? Optional.of((HolderGetter<T>) tables)
                            : RegistryAccess.BUILT_IN.lookup(registryKey);
                }
            };
        }
    }
}
