// Stand-in, not the real game.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_B = 66;
    public static final int KEY_N = 78;
    public static final int KEY_V = 86;

    public enum Type {
        KEYSYM;

        /**
         * Always a new Key; the game caches one per code.
         */
        public Key getOrCreate(int keyCode) {
            return new Key(this, keyCode);
        }
    }

    public record Key(Type type, int value) {
    }
}
