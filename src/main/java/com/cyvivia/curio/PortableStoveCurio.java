/*
 * Cooks one food item from a player's inventory on the server each configured interval. The tick
 * walks inventory slots in index order and asks cook for a smelting result. On the first hit it
 * removes one raw item, hands over the result through giveOrDrop, then stops for that interval.
 */
package com.cyvivia.curio;

import com.cyvivia.Config;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Portable Stove, auto cooks smeltable {@link net.minecraft.core.component.DataComponents#FOOD}: one item each interval.
 */
public class PortableStoveCurio implements ICurio {

    private final ItemStack stack;

    public PortableStoveCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity entity = slotContext.entity();
        if (!(entity.level() instanceof ServerLevel level) || !(entity instanceof Player player)) return;

        if (entity.tickCount % Config.STOVE_INTERVAL_TICKS.getAsInt() != 0) return;

        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack food = player.getInventory().getItem(slot);
            // Only stacks carrying the food component are tried, so non-food smeltables such as
            // ore are left alone.
            if (food.isEmpty() || !food.has(DataComponents.FOOD)) continue;

            Optional<ItemStack> cooked = cook(food, level);
            if (cooked.isEmpty()) continue;

            // The stack shrinks only after a result exists, so a food with no smelting recipe is
            // never used up. A stack of one becomes empty in its slot.
            food.shrink(1);
            giveOrDrop(player, cooked.get());
            return;
        }
    }

    /** The smelting result for a food, or empty when no smelting recipe matches it. */
    private static Optional<ItemStack> cook(ItemStack food, ServerLevel level) {
        SingleRecipeInput input = new SingleRecipeInput(food);
        Optional<RecipeHolder<SmeltingRecipe>> recipe =
                level.getRecipeManager().getRecipeFor(RecipeType.SMELTING, input, level);
        // assemble builds the output from the matched recipe. An empty output is filtered out, so
        // the caller treats it the same as no match.
        return recipe
                .map(holder -> holder.value().assemble(input, level.registryAccess()))
                .filter(result -> !result.isEmpty());
    }

    /** Gives the result to the player, dropping it when the inventory is full. */
    private static void giveOrDrop(Player player, ItemStack result) {
        // add returns false when the stack did not fully fit, and whatever it could not place is
        // then dropped at the player.
        if (!player.getInventory().add(result)) {
            player.drop(result, false);
        }
    }
}
