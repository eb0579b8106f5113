// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class LootContext {
    private final RandomSource random;
    private final HolderGetter.Provider lootDataResolver;
    private ResourceLocation queriedLootTableId;

    private LootContext(RandomSource random, HolderGetter.Provider lootDataResolver, ResourceLocation queriedLootTableId) {
        this.random = random;
        this.lootDataResolver = lootDataResolver;
        this.queriedLootTableId = queriedLootTableId;
    }

    public HolderGetter.Provider getResolver() {
        return lootDataResolver;
    }

    public RandomSource getRandom() {
        return random;
    }

    /** Keeps an id already set, as NeoForge does. */
    public void setQueriedLootTableId(ResourceLocation queriedLootTableId) {
        if (this.queriedLootTableId == null) this.queriedLootTableId = queriedLootTableId;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId == null ? LootTableIdCondition.UNKNOWN_LOOT_TABLE : queriedLootTableId;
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

        /** The resolver is the server's loot tables; the random is the level's. */
        public LootContext create(Optional<ResourceLocation> sequence) {
            ServerLevel level = params.getLevel();
            return new LootContext(level.getRandom(),
                    level.getServer().reloadableRegistries().lookup(), queriedLootTableId);
        }
    }
}
