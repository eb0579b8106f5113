// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;

// Each roll picks one entry; the stand-in knows only item entries of equal weight.
public class LootPool {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootItem.CODEC.codec().listOf().fieldOf("entries").forGetter(pool -> pool.entries),
            Codec.INT.fieldOf("rolls").forGetter(pool -> pool.rolls))
            .apply(instance, LootPool::new));

    private final List<LootItem> entries;
    private final int rolls;

    private LootPool(List<LootItem> entries, int rolls) {
        this.entries = entries;
        this.rolls = rolls;
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        // Rolls is a plain count here, and an empty entry list throws through nextInt(0), where
        // the game's pool adds nothing.
        for (int roll = 0; roll < rolls; roll++) {
            entries.get(context.getRandom().nextInt(entries.size())).createItemStack(output, context);
        }
    }
}
