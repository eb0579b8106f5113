package com.cyvivia.client.light;

import com.cyvivia.Config;
import com.cyvivia.registry.ModItems;
import com.cyvivia.util.CurioUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Feeds worn lanterns into {@link DynamicLightManager} every client tick.
 *
 * The chunk sections around a lantern are marked dirty only when its wearer
 * moves to a different block position or the luminance setting changes, not every tick.
 */
@EventBusSubscriber(modid = "cyvivia", value = Dist.CLIENT)
public final class DynamicLightHandler {

    /** Chunk sections are 16 blocks on a side; vanilla rebuilds on this grid. */
    private static final int SECTION_SIZE = 16;

    /** Last block position seen for each entity, to detect actual movement. */
    private static final Map<Integer, BlockPos> LAST_POSITIONS = new HashMap<>();

    /**
     * The luminance the tracked positions were lit with. Light that goes or moves is dirtied out
     * to this radius, as a setting lowered since then would miss the outer sections.
     */
    private static int litLuminance;

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;

        // No level, or the feature is off: drop every source.
        boolean enabled = level != null && Config.LANTERN_DYNAMIC_LIGHT.get();
        if (!enabled) {
            reset(minecraft);
            return;
        }

        int luminance = Config.LANTERN_LUMINANCE.getAsInt();
        // Zero or less lights nothing; it is treated like the feature being off so previously lit
        // sections still get dirtied.
        if (luminance <= 0) {
            reset(minecraft);
            return;
        }

        List<DynamicLightManager.Source> sources = new ArrayList<>();
        // IDs of wearers found this tick; tracked entries missing from it are forgotten after the
        // loop.
        List<Integer> seen = new ArrayList<>();

        for (Entity entity : level.entitiesForRendering()) {
            // A wearer that dies drops out of seen, so it counts as departed and its sections are
            // dirtied.
            if (!(entity instanceof LivingEntity living) || !living.isAlive()) continue;
            if (!CurioUtil.isEquipped(living, ModItems.EVERFULL_LANTERN.get())) continue;

            // Light from mid-body rather than the feet.
            double y = living.getY() + living.getBbHeight() * 0.5;
            sources.add(new DynamicLightManager.Source(living.getX(), y, living.getZ(), luminance));

            seen.add(entity.getId());
            BlockPos now = living.blockPosition();
            // put returns the previous position, or null for a new wearer; null never equals now,
            // so a new wearer always dirties its surroundings.
            BlockPos before = LAST_POSITIONS.put(entity.getId(), now);

            if (!now.equals(before) || luminance != litLuminance) {
                // Rebuild around both the position left and the one entered.
                if (before != null) invalidateAround(minecraft, before, litLuminance);
                invalidateAround(minecraft, now, luminance);
            }
        }

        // Runs after the loop so seen is complete.
        forgetDeparted(minecraft, seen, litLuminance);
        litLuminance = luminance;
        DynamicLightManager.replaceAll(sources);
    }

    private static void reset(Minecraft minecraft) {
        // Nothing was tracked, so no section needs rebuilding.
        if (LAST_POSITIONS.isEmpty()) {
            DynamicLightManager.clear();
            return;
        }
        // Turning the feature off, or the last lantern stepping out of range,
        // must dirty the sections it lit -- otherwise they keep their light
        // until something else happens to rebuild them.
        for (BlockPos position : LAST_POSITIONS.values()) {
            invalidateAround(minecraft, position, litLuminance);
        }
        LAST_POSITIONS.clear();
        DynamicLightManager.clear();
    }

    /** Dirties and forgets every tracked entity that no longer carries a lantern in view. */
    private static void forgetDeparted(Minecraft minecraft, List<Integer> seen, int luminance) {
        Iterator<Map.Entry<Integer, BlockPos>> it = LAST_POSITIONS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, BlockPos> entry = it.next();
            if (!seen.contains(entry.getKey())) {
                invalidateAround(minecraft, entry.getValue(), luminance);
                // Removed through the iterator; removing from the map while iterating would throw
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /**
     * Marks every chunk section within {@code radius} of {@code position} dirty,
     * so their geometry is rebuilt and picks up the current source set.
     */
    private static void invalidateAround(Minecraft minecraft, BlockPos position, int radius) {
        LevelRenderer renderer = minecraft.levelRenderer;
        if (renderer == null) return;

        // floorDiv rounds toward negative infinity: x = -5, radius 15 gives floorDiv(-20, 16) = -2
        // and floorDiv(10, 16) = 0, sections -2 to 0.
        int minX = Math.floorDiv(position.getX() - radius, SECTION_SIZE);
        int minY = Math.floorDiv(position.getY() - radius, SECTION_SIZE);
        int minZ = Math.floorDiv(position.getZ() - radius, SECTION_SIZE);
        int maxX = Math.floorDiv(position.getX() + radius, SECTION_SIZE);
        int maxY = Math.floorDiv(position.getY() + radius, SECTION_SIZE);
        int maxZ = Math.floorDiv(position.getZ() + radius, SECTION_SIZE);

        // Bounds are inclusive; radius 15 covers up to 3 sections per axis, 27 in all.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    renderer.setSectionDirty(x, y, z);
                }
            }
        }
    }

    private DynamicLightHandler() {}
}
