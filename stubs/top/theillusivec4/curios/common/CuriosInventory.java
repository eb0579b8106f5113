// Stand-in, not the real game.
package top.theillusivec4.curios.common;

import java.lang.ref.WeakReference;
import java.util.*;
import java.util.function.Predicate;

import com.google.gson.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;

// One stack per slot; slots from data/*/curios/entities, what each takes from data/curios/tags/item.
public class CuriosInventory implements ICuriosItemHandler {
    private static final Map<String, Set<String>> ENTITY_SLOTS = new HashMap<>();
    private static final Map<String, Set<String>> SLOT_ITEMS = new HashMap<>();

    static {
        SimpleJsonResourceReloadListener.scanDirectory("curios").forEach((id, file) -> {
            if (id.getPath().startsWith("entities/")) {
                for (JsonElement type : file.getAsJsonObject().getAsJsonArray("entities")) {
                    String entity = ResourceLocation.parse(type.getAsString()).toString();
                    addAll(ENTITY_SLOTS, entity, file.getAsJsonObject().getAsJsonArray("slots"));
                }
            }
        });
        SimpleJsonResourceReloadListener.scanDirectory("tags").forEach((id, file) -> {
            if (id.getNamespace().equals("curios") && id.getPath().startsWith("item/")) {
                addAll(SLOT_ITEMS, id.getPath().substring("item/".length()),
                        file.getAsJsonObject().getAsJsonArray("values"));
            }
        });
    }

    private final WeakReference<LivingEntity> entity;
    private final Map<String, ItemStack> curios = new LinkedHashMap<>();

    public CuriosInventory(LivingEntity entity, Set<String> slots) {
        this.entity = new WeakReference<>(entity);
        slots.forEach(slot -> curios.put(slot, ItemStack.EMPTY));
    }

    public static Set<String> slotsFor(LivingEntity entity) {
        String type = String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
        return ENTITY_SLOTS.getOrDefault(type, Set.of());
    }

    private static void addAll(Map<String, Set<String>> map, String key, JsonArray values) {
        Set<String> set = map.computeIfAbsent(key, k -> new LinkedHashSet<>());
        values.forEach(value -> set.add(value.getAsString()));
    }

    @Override
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        String item = String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        boolean allowed = stack.isEmpty() || SLOT_ITEMS.getOrDefault(identifier, Set.of()).contains(item);
        // Only index 0 exists here, and items outside the slot's curios tag are silently refused;
        // Curios keeps several stacks per slot type and does not check the tag when this is
        // called.
        if (!curios.containsKey(identifier) || index != 0 || !allowed) {
            return;
        }
        SlotContext context = new SlotContext(identifier, entity.get(), index, false, true);
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("curios", identifier + "/" + index);
        // Modifiers move as soon as the stack is set, whereas Curios updates them during its own
        // entity tick after comparing the old and new stacks.
        applyModifiers(curios.put(identifier, stack), context, id, false);
        applyModifiers(stack, context, id, true);
    }

    private static void applyModifiers(ItemStack stack, SlotContext context, ResourceLocation id, boolean add) {
        ICurio curio = stack.getCapability(CuriosCapability.ITEM);
        if (curio != null) {
            curio.getAttributeModifiers(context, id).forEach((attribute, modifier) -> {
                AttributeInstance instance = context.entity().getAttribute(attribute);
                instance.removeModifier(modifier.id());
                if (add) {
                    instance.addTransientModifier(modifier);
                }
            });
        }
    }

    @Override
    public boolean isEquipped(Item item) {
        return !findCurios(stack -> stack.is(item)).isEmpty();
    }

    @Override
    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> results = new ArrayList<>();
        curios.forEach((identifier, stack) -> {
            if (!stack.isEmpty() && filter.test(stack)) {
                // Cosmetic is always false and visible always true here, whatever the wearer has
                // set, unlike Curios.
                results.add(new SlotResult(new SlotContext(identifier, entity.get(), 0, false, true), stack));
            }
        });
        return results;
    }

    @Override
    public void tick() {
        for (SlotResult result : findCurios(stack -> true)) {
            ICurio curio = result.stack().getCapability(CuriosCapability.ITEM);
            if (curio != null) {
                curio.curioTick(result.slotContext());
            }
        }
    }
}
