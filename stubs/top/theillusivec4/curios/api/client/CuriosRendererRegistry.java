// Stand-in, not the real game.
package top.theillusivec4.curios.api.client;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> RENDERER_REGISTRY = new ConcurrentHashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERERS = new ConcurrentHashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        RENDERER_REGISTRY.put(item, renderer);
    }

    public static Optional<ICurioRenderer> getRenderer(Item item) {
        Supplier<ICurioRenderer> supplier = RENDERER_REGISTRY.get(item);
        if (supplier == null) {
            return Optional.empty();
        }
        // Curios builds the renderers once, after resources load; here that is the first request.
        return Optional.of(RENDERERS.computeIfAbsent(item, key -> supplier.get()));
    }
}
