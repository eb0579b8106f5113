// Stand-in, not the real game.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        private int lightEmission;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Takes one fixed level for every state, where the game takes a function of the state.
         */
        public Properties lightLevel(int lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public int lightEmission() {
            return lightEmission;
        }
    }
}
