package com.cyvivia.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios lookups shared by the curios and event handlers.
 */
public final class CurioUtil {

    /**
     * Whether the entity wears the item in any Curios slot. An entity with no curios inventory,
     * such as most mobs, wears nothing.
     */
    public static boolean isEquipped(LivingEntity entity, Item item) {
        return CuriosApi.getCuriosInventory(entity)
                .map(inventory -> inventory.isEquipped(item))
                .orElse(false);
    }

    private CurioUtil() {}
}
