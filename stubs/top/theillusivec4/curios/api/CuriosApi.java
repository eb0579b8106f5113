// Stand-in, not the real game.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.CuriosInventory;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES =
            Collections.synchronizedMap(new WeakHashMap<>());

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) {
        Set<String> slots = CuriosInventory.slotsFor(livingEntity);
        if (slots.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(INVENTORIES.computeIfAbsent(livingEntity, entity -> new CuriosInventory(entity, slots)));
    }
}
