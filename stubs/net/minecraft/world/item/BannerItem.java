// Stand-in, not the real game.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

// A banner of one colour (its block's in the real game); its pattern layers are the stack's BANNER_PATTERNS.
public class BannerItem extends Item {
    private final DyeColor color;

    public BannerItem(DyeColor color, Item.Properties properties) {
        super(properties);
        this.color = color;
    }

    // One grey line per pattern layer, at most six.
    public static void appendHoverTextFromBannerBlockEntityTag(ItemStack stack, List<Component> tooltipComponents) {
        BannerPatternLayers layers = stack.get(DataComponents.BANNER_PATTERNS);
        if (layers == null) return;
        for (BannerPatternLayers.Layer layer : layers.layers().subList(0, Math.min(layers.layers().size(), 6))) {
            tooltipComponents.add(layer.description().withStyle(ChatFormatting.GRAY));
        }
    }

    public DyeColor getColor() {
        return color;
    }
}
