// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

/** The condition types by id (the stand-in's LOOT_CONDITION_TYPE registry); only NeoForge's table-id check. */
public class LootItemConditions {
    private static final Map<ResourceLocation, LootItemConditionType> TYPES = new HashMap<>();

    public static final LootItemConditionType LOOT_TABLE_ID =
            register(ResourceLocation.fromNamespaceAndPath("neoforge", "loot_table_id"), LootTableIdCondition.CODEC);

    static final Codec<LootItemConditionType> TYPE_CODEC = ResourceLocation.CODEC.comapFlatMap(
            id -> Optional.ofNullable(TYPES.get(id)).map(DataResult::success)
                    .orElseGet(() -> DataResult.error(() -> "Unknown loot condition type: " + id)),
            type -> TYPES.entrySet().stream().filter(e -> e.getValue() == type).findFirst().orElseThrow().getKey());

    private static LootItemConditionType register(ResourceLocation id, MapCodec<? extends LootItemCondition> codec) {
        LootItemConditionType type = new LootItemConditionType(codec);
        TYPES.put(id, type);
        return type;
    }
}
