// Stand-in, not the real game.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

/** A banner of one colour (its block in the real game); its pattern layers are the stack's BANNER_PATTERNS. */
public class BannerItem extends Item {
    private static final int MAX_TOOLTIP_LAYERS = 6;

    private final DyeColor color;

    public BannerItem(DyeColor color, Item.Properties properties) {
        super(properties);
        this.color = color;
    }

    /** One grey line per pattern layer, at most six. */
    public static void appendHoverTextFromBannerBlockEntityTag(ItemStack stack, List<Component> tooltipComponents) {
        BannerPatternLayers layers = stack.get(DataComponents.BANNER_PATTERNS);
        if (layers == null) return;
        for (int i = 0; i < Math.min(layers.layers().size(), MAX_TOOLTIP_LAYERS); i++) {
            tooltipComponents.add(layers.layers().get(i).description().withStyle(ChatFormatting.GRAY));
        }
    }

    public DyeColor getColor() {
        return color;
    }
}
