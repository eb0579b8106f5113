package com.cyvivia.curio;

import com.cyvivia.Config;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Tinker's Pouch — slowly repairs the damaged item the wearer is holding in
 * their main hand. Repair happens server-side at a configured interval, using
 * a configured amount of durability each time. The held item still has
 * to be repairable per a configurable allow/blocklist.
 */
public class TinkersPouchCurio implements ICurio {

    /**
     * Mode names are compared case-insensitively, so "allow" or "Allow" in the config also select
     * allowlist behaviour.
     */
    private static final String MODE_ALLOW = "ALLOW";

    private final ItemStack stack;

    public TinkersPouchCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity wearer = slotContext.entity();
        // Repair runs only on the server, so the durability change reaches clients through normal
        // item syncing instead of being applied twice.
        if (wearer.level().isClientSide()) return;

        int interval = Config.TINKERS_POUCH_INTERVAL_TICKS.getAsInt();
        // Runs only on ticks that are a multiple of the interval; for example, an interval of 20
        // repairs about once a second.
        if (wearer.tickCount % interval != 0) return;

        ItemStack held = wearer.getMainHandItem();
        // Items without durability are skipped before the damage and filter checks run.
        if (!held.isDamageableItem()) return;
        if (!held.isDamaged()) return;
        if (!isRepairable(held)) return;

        // The repair is capped at the current damage so damage never drops below zero. With an
        // amount of 5 and damage of 3, only 3 is repaired.
        int repairAmount = Math.min(Config.TINKERS_POUCH_REPAIR_AMOUNT.getAsInt(), held.getDamageValue());
        held.setDamageValue(held.getDamageValue() - repairAmount);
    }

    private static boolean isRepairable(ItemStack held) {
        List<? extends String> filterList = Config.TINKERS_POUCH_FILTER_LIST.get();
        if (filterList.isEmpty()) {
            // An empty list repairs nothing in ALLOW mode and everything in any other mode.
            return !MODE_ALLOW.equalsIgnoreCase(Config.TINKERS_POUCH_FILTER_MODE.get());
        }
        ResourceLocation heldId = BuiltInRegistries.ITEM.getKey(held.getItem());
        boolean inList = filterList.contains(heldId.toString());
        boolean allowMode = MODE_ALLOW.equalsIgnoreCase(Config.TINKERS_POUCH_FILTER_MODE.get());
        // An item is repairable when it is listed in ALLOW mode, or unlisted in any other mode.
        return allowMode == inList;
    }
}
