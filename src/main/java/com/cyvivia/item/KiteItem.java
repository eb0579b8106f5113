package com.cyvivia.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

/**
 * A kite decorated like a banner: {@link DataComponents#BASE_COLOR} gives the cloth colour and
 * {@code BANNER_PATTERNS} the pattern layers stamped on it.
 */
public class KiteItem extends Item {

    /**
     * Item property name for decorated kites; its value comes from isDecorated.
     */
    public static final String DECORATED_PROPERTY = "decorated";

    public KiteItem(Properties properties) {
        super(properties);
    }

    /** Does the kite carry a base colour or any pattern layers? */
    public static boolean isDecorated(ItemStack stack) {
        // A base colour alone counts, even white, so a white kite with no pattern layers still
        // gets the cloth line rather than the plain one.
        return stack.has(DataComponents.BASE_COLOR)
            || !stack.getOrDefault(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY).layers().isEmpty();
    }

    /** The base colour of the cloth; white when none is set. */
    public static DyeColor baseColour(ItemStack stack) {
        return stack.getOrDefault(DataComponents.BASE_COLOR, DyeColor.WHITE);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Undecorated kites get a single line and no pattern lines.
        if (!isDecorated(stack)) {
            tooltip.add(Component.translatable("item.cyvivia.kite.plain").withStyle(ChatFormatting.DARK_GRAY));
            return;
        }
        // A kite with patterns but no base colour is described as white.
        DyeColor base = baseColour(stack);
        // The colour name is a translation key built from the dye name, e.g.
        // "color.minecraft.red".
        tooltip.add(Component.translatable("item.cyvivia.kite.cloth",
                Component.translatable("color.minecraft." + base.getName())).withStyle(ChatFormatting.GRAY));
        // Pattern lines come from the same tooltip helper banners use.
        BannerItem.appendHoverTextFromBannerBlockEntityTag(stack, tooltip);
    }
}
