// Stand-in, not the real game.
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
    public static final int KEY_B = 66;
    public static final int KEY_N = 78;
    public static final int KEY_V = 86;

    public enum Type {
        KEYSYM;

        private final Map<Integer, Key> map = new HashMap<>();

        public Key getOrCreate(int keyCode) {
            return map.computeIfAbsent(keyCode, code -> new Key());
        }
    }

    public static final class Key {
        private Key() {
        }
    }
}
