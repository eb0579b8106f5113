// Stand-in, not the real game.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.*;

import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    void setEquippedCurio(String identifier, int index, ItemStack stack);

    boolean isEquipped(Item item);

    List<SlotResult> findCurios(Predicate<ItemStack> filter);

    // Stand-in only: what Curios runs for the wearer each tick.
    void tick();
}
