// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.*;

public class LootTable {
    public static final Codec<LootTable> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter(table -> table.pools))
            .apply(instance, LootTable::new));

    private final List<LootPool> pools;
    private ResourceLocation lootTableId;

    private LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    /**
     * Overwrites any earlier id, where NeoForge throws when a table is renamed.
     */
    public void setLootTableId(ResourceLocation id) {
        lootTableId = id;
    }

    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        for (LootPool pool : pools) {
            pool.addRandomItems(output, context);
        }
    }

    // Rolls the pools, then lets every global loot modifier change the result, as NeoForge does.
    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext(params, lootTableId);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        getRandomItems(context, loot::add);
        for (IGlobalLootModifier modifier : LootModifierManager.get().getAllLootMods()) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }
}
