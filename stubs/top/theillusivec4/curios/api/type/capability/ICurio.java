// Stand-in, not the real game.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.*;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
    ItemStack getStack();

    default void curioTick(SlotContext slotContext) {
    }

    /**
     * Always empty in this stub, while the Curios default also gathers attribute modifiers stored
     * on the stack itself.
     */
    default Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext,
                                                                                 ResourceLocation id) {
        return LinkedHashMultimap.create();
    }
}
