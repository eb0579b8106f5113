// Stand-in, not the real game.
package net.minecraft.client.color.item;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> itemColors = new HashMap<>();

    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor color = itemColors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    public void register(ItemColor itemColor, ItemLike... items) {
        for (ItemLike item : items) {
            itemColors.put(item.asItem(), itemColor);
        }
    }
}
