// Stand-in, not the real game.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    public static final DataComponentType<FoodProperties> FOOD = register("food");
    public static final DataComponentType<DyeColor> BASE_COLOR = register("base_color");
    public static final DataComponentType<BannerPatternLayers> BANNER_PATTERNS = register("banner_patterns");
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override");

    private static <T> DataComponentType<T> register(String name) {
        // Every type is built without codecs, so codec() and streamCodec() give null, while the
        // game gives each of these a network codec.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name),
                DataComponentType.<T>builder().build());
    }

    private DataComponents() {
    }
}
