// Stand-in, not the real game.
package top.theillusivec4.curios.common;

import java.io.*;
import java.lang.ref.WeakReference;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.google.gson.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;

public class CuriosInventory implements ICuriosItemHandler {
    private static final int SLOT_SIZE = 1;
    private static Map<String, List<String>> entitySlots;
    private static final Map<String, Set<String>> SLOT_ITEMS = new HashMap<>();

    private final WeakReference<LivingEntity> entity;
    private final Map<String, ItemStack[]> curios = new LinkedHashMap<>();

    public CuriosInventory(LivingEntity entity, List<String> slots) {
        this.entity = new WeakReference<>(entity);
        for (String slot : slots) {
            ItemStack[] stacks = new ItemStack[SLOT_SIZE];
            Arrays.fill(stacks, ItemStack.EMPTY);
            curios.put(slot, stacks);
        }
    }

    public static List<String> slotsFor(LivingEntity entity) {
        ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return type == null ? List.of() : entitySlots().getOrDefault(type.toString(), List.of());
    }

    @Override
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        ItemStack[] stacks = curios.get(identifier);
        LivingEntity wearer = entity.get();
        if (stacks == null || index < 0 || index >= stacks.length || wearer == null) {
            return;
        }
        if (!stack.isEmpty()
                && !slotItems(identifier).contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())) {
            return;
        }
        SlotContext context = new SlotContext(identifier, wearer, index, false, true);
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("curios", identifier + "/" + index);
        applyModifiers(stacks[index], context, id, false);
        stacks[index] = stack;
        applyModifiers(stack, context, id, true);
    }

    @Override
    public boolean isEquipped(Item item) {
        return findFirstCurio(item).isPresent();
    }

    @Override
    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> results = new ArrayList<>();
        LivingEntity wearer = entity.get();
        if (wearer == null) {
            return results;
        }
        curios.forEach((identifier, stacks) -> {
            for (int index = 0; index < stacks.length; index++) {
                if (!stacks[index].isEmpty() && filter.test(stacks[index])) {
                    results.add(new SlotResult(new SlotContext(identifier, wearer, index, false, true), stacks[index]));
                }
            }
        });
        return results;
    }

    @Override
    public Optional<SlotResult> findFirstCurio(Item item) {
        return findCurios(stack -> stack.getItem() == item).stream().findFirst();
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

    private static void applyModifiers(ItemStack stack, SlotContext context, ResourceLocation id, boolean add) {
        ICurio curio = stack.isEmpty() ? null : stack.getCapability(CuriosCapability.ITEM);
        if (curio == null) {
            return;
        }
        curio.getAttributeModifiers(context, id).forEach((attribute, modifier) -> {
            AttributeInstance instance = context.entity().getAttribute(attribute);
            if (instance != null) {
                instance.removeModifier(modifier.id());
                if (add) {
                    instance.addTransientModifier(modifier);
                }
            }
        });
    }

    // data/<ns>/curios/entities/*.json: {"entities": ["player"], "slots": ["charm", ...]}
    private static synchronized Map<String, List<String>> entitySlots() {
        if (entitySlots == null) {
            Map<String, List<String>> slots = new HashMap<>();
            for (Path data : classpathDirectories("data")) {
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path entities = namespace.resolve("curios").resolve("entities");
                        if (Files.isDirectory(entities)) {
                            try (Stream<Path> files = Files.list(entities)) {
                                files.filter(file -> file.toString().endsWith(".json"))
                                        .forEach(file -> readEntityFile(file, slots));
                            }
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            entitySlots = slots;
        }
        return entitySlots;
    }

    private static void readEntityFile(Path file, Map<String, List<String>> slots) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement entityId : json.getAsJsonArray("entities")) {
                List<String> list = slots.computeIfAbsent(
                        ResourceLocation.parse(entityId.getAsString()).toString(), key -> new ArrayList<>());
                for (JsonElement slot : json.getAsJsonArray("slots")) {
                    if (!list.contains(slot.getAsString())) {
                        list.add(slot.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // data/curios/tags/item/<slot>.json: {"values": ["cyvivia:kite", ...]}, merged over the classpath.
    private static synchronized Set<String> slotItems(String slot) {
        return SLOT_ITEMS.computeIfAbsent(slot, key -> {
            Set<String> items = new HashSet<>();
            try {
                for (URL url : Collections.list(CuriosInventory.class.getClassLoader()
                        .getResources("data/curios/tags/item/" + slot + ".json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject()
                                .getAsJsonArray("values")) {
                            items.add(value.isJsonObject()
                                    ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return items;
        });
    }

    private static List<Path> classpathDirectories(String name) {
        List<Path> directories = new ArrayList<>();
        try {
            for (URL url : Collections.list(CuriosInventory.class.getClassLoader().getResources(name))) {
                if ("file".equals(url.getProtocol())) {
                    directories.add(Paths.get(url.toURI()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return directories;
    }
}
