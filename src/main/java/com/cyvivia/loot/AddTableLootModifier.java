/*
 * Global loot modifier that, when its inherited conditions hold, rolls one further loot table and
 * appends its stacks to the loot already generated. The codec reads the shared conditions plus a
 * table field holding the loot table's key, and codec() returns that codec so the modifier can be
 * decoded from data.
 */
package com.cyvivia.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Adds the drops of another loot table on top of the already generated loot.
 */
public class AddTableLootModifier extends LootModifier {

    public static final MapCodec<AddTableLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier
        .codecStart(inst)
        .and(ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("table")
            .forGetter(modifier -> modifier.table))
        .apply(inst, AddTableLootModifier::new));

    private final ResourceKey<LootTable> table;

    public AddTableLootModifier(LootItemCondition[] conditions, ResourceKey<LootTable> table) {
        super(conditions);
        this.table = table;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The table is looked up through the context's resolver each time the modifier applies; if
        // the registry or the key is absent nothing is added and the loot comes back unchanged.
        // The extra roll reuses the current context and its random source.
        context.getResolver().lookup(Registries.LOOT_TABLE)
            .flatMap(tables -> tables.get(table))
            .ifPresent(holder -> holder.value().getRandomItems(context, generatedLoot::add));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
