// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

// TYPES stands for the game's LOOT_CONDITION_TYPE registry; the stand-in has only NeoForge's table-id check.
public class LootItemConditions {
    static final Registry<LootItemConditionType> TYPES =
            new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("loot_condition_type")));
    public static final LootItemConditionType LOOT_TABLE_ID = Registry.register(TYPES,
            ResourceLocation.fromNamespaceAndPath("neoforge", "loot_table_id"), new LootItemConditionType(LootTableIdCondition.CODEC));
}
