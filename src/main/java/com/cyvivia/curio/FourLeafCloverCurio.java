/*
 * Gives the wearer extra Luck while the clover is equipped, as an attribute modifier supplied
 * through the Curios capability. Each call builds a new one-entry multimap and reads the
 * configured amount at that moment.
 */
package com.cyvivia.curio;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.cyvivia.Config;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Configurable, equip-bound Luck modifier
 */
public class FourLeafCloverCurio implements ICurio {

    private final ItemStack stack;

    public FourLeafCloverCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id) {
        // A fresh map is built on each call and holds one Luck modifier, which takes the id the
        // caller passes in. ADD_VALUE adds the configured number straight onto the attribute, so
        // 1.0 raises Luck by 1.
        Multimap<Holder<Attribute>, AttributeModifier> map = LinkedHashMultimap.create();
        map.put(
                Attributes.LUCK,
                new AttributeModifier(
                        id,
                        Config.CLOVER_LUCK.get(),
                        AttributeModifier.Operation.ADD_VALUE
                )
        );
        return map;
    }
}
