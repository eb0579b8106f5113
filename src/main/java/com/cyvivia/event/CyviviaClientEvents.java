/*
 * Adds a line to the Compass of Lost Things tooltip, built from the viewing player's recorded last
 * death location. With no death recorded it shows a gray nothing-lost line. Otherwise it shows an
 * aqua line with the death coordinates, and adds the block distance when the death happened in the
 * player's current dimension.
 */
package com.cyvivia.event;

import com.cyvivia.registry.ModItems;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-side event handling. Currently only adds the Compass of Lost Things
 * tooltip, which shows where the player last died.
 */
@EventBusSubscriber(modid = "cyvivia", value = Dist.CLIENT)
public final class CyviviaClientEvents {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!event.getItemStack().is(ModItems.COMPASS_OF_LOST_THINGS.get())) return;
        Player player = event.getEntity();
        // The tooltip event may carry no player, and then no line is added.
        if (player == null) return;

        Optional<GlobalPos> death = player.getLastDeathLocation();
        if (death.isEmpty()) {
            event.getToolTip().add(
                    Component.translatable("item.cyvivia.compass_of_lost_things.nothing_lost")
                            .withStyle(ChatFormatting.GRAY));
            return;
        }

        event.getToolTip().add(describe(death.get(), player));
    }

    private static Component describe(GlobalPos death, Player player) {
        Component coords = Component.literal(
                death.pos().getX() + ", "
                        + death.pos().getY() + ", "
                        + death.pos().getZ());

        // When the death was in another dimension, only the coordinates are shown, because a
        // distance between positions in different dimensions has no meaning.
        if (!death.dimension().equals(player.level().dimension())) {
            return Component.translatable(
                            "item.cyvivia.compass_of_lost_things.elsewhere", coords)
                    .withStyle(ChatFormatting.AQUA);
        }

        // Distance is taken between block positions and truncated toward zero: offsets of 3 and 4
        // with equal height give distSqr 25, shown as 5.
        int distance = (int) Math.sqrt(player.blockPosition().distSqr(death.pos()));
        return Component.translatable(
                        "item.cyvivia.compass_of_lost_things.here", coords, distance)
                .withStyle(ChatFormatting.AQUA);
    }

    private CyviviaClientEvents() {}
}
