// Stand-in, not the real game.
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.DyeColor;

// Pattern layers, bottom first.
public record BannerPatternLayers(List<Layer> layers) {
    public static final BannerPatternLayers EMPTY = new BannerPatternLayers(List.of());

    /**
     * Returns a view of the list rather than the copy the game makes.
     */
    public BannerPatternLayers removeLast() {
        return new BannerPatternLayers(layers.subList(0, layers.size() - 1));
    }

    public record Layer(Holder<BannerPattern> pattern, DyeColor color) {
        public MutableComponent description() {
            return Component.translatable(pattern.value().translationKey() + "." + color.getName());
        }
    }
}
