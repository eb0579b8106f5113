// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;

/** One item entry: the item by name and its weight in the pool (default 1). */
public class LootItem {
    public static final MapCodec<LootItem> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(entry -> entry.item),
            Codec.INT.optionalFieldOf("weight", 1).forGetter(LootItem::weight))
            .apply(instance, LootItem::new));

    private final Item item;
    private final int weight;

    private LootItem(Item item, int weight) {
        this.item = item;
        this.weight = weight;
    }

    public int weight() {
        return weight;
    }

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }
}
