// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final LootParams params;
    private final ResourceLocation queriedLootTableId;

    LootContext(LootParams params, ResourceLocation queriedLootTableId) {
        this.params = params;
        this.queriedLootTableId = queriedLootTableId;
    }

    public HolderGetter.Provider getResolver() {
        return params.getLevel().getServer().reloadableRegistries().lookup();
    }

    public RandomSource getRandom() {
        return params.getLevel().getRandom();
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public static class Builder {
        private final LootParams params;
        private ResourceLocation queriedLootTableId;

        public Builder(LootParams params) {
            this.params = params;
        }

        public Builder withQueriedLootTableId(ResourceLocation queriedLootTableId) {
            this.queriedLootTableId = queriedLootTableId;
            return this;
        }

        /**
         * Ignores the sequence, so every roll draws from the level's random rather than a named
         * random sequence as in the game.
         */
        public LootContext create(Optional<ResourceLocation> sequence) {
            return new LootContext(params, queriedLootTableId);
        }
    }
}
