// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class BuiltInLootTables {
    public static final ResourceKey<LootTable> SIMPLE_DUNGEON =
            ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/simple_dungeon"));
}
