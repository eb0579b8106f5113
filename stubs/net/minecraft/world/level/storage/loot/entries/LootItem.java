// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItem {
    /**
     * Reads only the name, so weight, conditions and functions that the game's entries accept are
     * ignored.
     */
    public static final MapCodec<LootItem> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(entry -> entry.item))
            .apply(instance, LootItem::new));

    private final Item item;

    private LootItem(Item item) {
        this.item = item;
    }

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }
}
