// Stand-in, not the real game.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;

/** Holds where a mob is walking to; the stand-in has no pathfinding, so a target stays until stopped. */
public class PathNavigation {
    private BlockPos targetPos;
    private double speedModifier;

    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetPos = BlockPos.containing(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    public boolean isDone() {
        return targetPos == null;
    }

    public void stop() {
        targetPos = null;
    }

    public BlockPos getTargetPos() {
        return targetPos;
    }

    public double getSpeedModifier() {
        return speedModifier;
    }
}
