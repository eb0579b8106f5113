// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;

    private LootParams(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /**
         * Ignores the param set, which the game checks required parameters against.
         */
        public LootParams create(LootContextParamSet contextParamSet) {
            return new LootParams(level);
        }
    }
}
