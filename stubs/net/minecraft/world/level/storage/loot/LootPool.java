// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.*;

/** A pool rolls a whole number of times; each roll picks one entry by weight. */
public class LootPool {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootPoolEntries.CODEC.listOf().fieldOf("entries").forGetter(pool -> pool.entries),
            Codec.INT.fieldOf("rolls").forGetter(pool -> pool.rolls))
            .apply(instance, LootPool::new));

    private final List<LootItem> entries;
    private final int rolls;

    private LootPool(List<LootItem> entries, int rolls) {
        this.entries = entries;
        this.rolls = rolls;
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        int totalWeight = entries.stream().mapToInt(LootItem::weight).sum();
        if (totalWeight <= 0) return;
        for (int roll = 0; roll < rolls; roll++) {
            int pick = context.getRandom().nextInt(totalWeight);
            for (LootItem entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    entry.createItemStack(output, context);
                    break;
                }
            }
        }
    }
}
