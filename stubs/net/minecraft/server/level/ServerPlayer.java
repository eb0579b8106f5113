// Stand-in, not the real game.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        // The game moves players between levels, but this stub throws instead.
        if (level != level()) throw new UnsupportedOperationException("The stand-in moves players within one level");
        moveTo(x, y, z, yRot, xRot);
    }
}
