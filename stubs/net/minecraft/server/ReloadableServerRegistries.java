// Stand-in, not the real game.
package net.minecraft.server;

import com.mojang.serialization.JsonOps;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.level.storage.loot.LootTable;

// The server's data-driven registries; in the stand-in only the loot tables under data/<namespace>/loot_table.
public class ReloadableServerRegistries {
    public static Holder reload() {
        Registry<LootTable> tables = new Registry<>(Registries.LOOT_TABLE);
        SimpleJsonResourceReloadListener.scanDirectory("loot_table").forEach((id, json) -> {
            // A malformed table throws and stops the whole load here, where the game logs the
            // error and skips that table.
            LootTable table = LootTable.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
            table.setLootTableId(id);
            Registry.register(tables, id, table);
        });
        return new Holder(tables);
    }

    public static class Holder {
        private final Registry<LootTable> lootTables;

        private Holder(Registry<LootTable> lootTables) {
            this.lootTables = lootTables;
        }

        @SuppressWarnings("unchecked")
        public HolderGetter.Provider lookup() {
            return new HolderGetter.Provider() {
                @Override
                public <T> Optional<HolderGetter<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    return registryKey.equals(Registries.LOOT_TABLE) ? Optional.of((HolderGetter<T>) lootTables) : Optional.empty();
                }
            };
        }
    }
}
