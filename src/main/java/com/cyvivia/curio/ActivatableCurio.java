package com.cyvivia.curio;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * A curio that can be activated by its wearer.
 */
public interface ActivatableCurio {
    /** Key identifying this curio's activation. */
    String activationKey();

    /**
     * Activates the curio for the given player.
     */
    void activate(ServerPlayer player, SlotContext slotContext, ItemStack stack);
}
