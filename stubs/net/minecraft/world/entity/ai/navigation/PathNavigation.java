// Stand-in, not the real game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

public class PathNavigation {
    private BlockPos targetPos;

    /**
     * Stores the target without pathfinding and always returns true, so isDone stays false after
     * any call; the game can fail to find a path and return false.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetPos = BlockPos.containing(x, y, z);
        return true;
    }

    public boolean isDone() {
        return targetPos == null;
    }

    public BlockPos getTargetPos() {
        return targetPos;
    }
}
