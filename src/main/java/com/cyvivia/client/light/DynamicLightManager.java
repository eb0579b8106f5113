package com.cyvivia.client.light;

import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * The set of light sources currently worn by entities on this client.
 *
 * {@link DynamicLightHandler} replaces the set every tick; {@link #getLightAt}
 * reports the extra block light those sources give a position.
 */
public final class DynamicLightManager {

    /** Vanilla's hard ceiling for light levels. */
    private static final int MAX_LIGHT = 15;

    /**
     * Swapped whole, never changed in place, so getLightAt on a section-building thread sees the
     * old set or the new one, never an emptied or half-filled one.
     */
    private static volatile List<Source> SOURCES = List.of();

    /** A source's light touches chunk sections within its own radius of it. */
    public record Source(double x, double y, double z, int luminance) {

        /**
         * The inclusive range of chunk-section coordinates this source could
         * change the lighting of: minX, minY, minZ, maxX, maxY, maxZ.
         */
        public int[] affectedSectionBounds() {
            // Math.floor comes before the cast so negative coordinates round down: x = -0.5 gives
            // -1, where a plain cast would give 0.
            int minX = Math.floorDiv((int) Math.floor(x) - luminance, 16);
            int minY = Math.floorDiv((int) Math.floor(y) - luminance, 16);
            int minZ = Math.floorDiv((int) Math.floor(z) - luminance, 16);
            int maxX = Math.floorDiv((int) Math.floor(x) + luminance, 16);
            int maxY = Math.floorDiv((int) Math.floor(y) + luminance, 16);
            int maxZ = Math.floorDiv((int) Math.floor(z) + luminance, 16);
            return new int[] { minX, minY, minZ, maxX, maxY, maxZ };
        }
    }

    /** Replaces the active set. */
    public static void replaceAll(List<Source> sources) {
        SOURCES = List.copyOf(sources);
    }

    public static void clear() {
        SOURCES = List.of();
    }

    public static boolean isEmpty() {
        return SOURCES.isEmpty();
    }

    /**
     * The extra block-light level contributed at this block: each source's
     * luminance minus its distance in whole blocks, the brightest one winning,
     * capped at {@link #MAX_LIGHT}.
     */
    public static int getLightAt(BlockPos pos) {
        if (SOURCES.isEmpty()) return 0;

        int best = 0;
        for (Source source : SOURCES) {
            // Adding 0.5 measures to the block's centre.
            double dx = source.x() - (pos.getX() + 0.5);
            double dy = source.y() - (pos.getY() + 0.5);
            double dz = source.z() - (pos.getZ() + 0.5);
            // The distance is truncated: luminance 12 at 3.9 blocks gives 12 - 3 = 9. Results of
            // zero or less never beat best, so they add nothing.
            int light = source.luminance() - (int) Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (light > best) best = light;
        }
        return Math.min(best, MAX_LIGHT);
    }

    private DynamicLightManager() {}
}
