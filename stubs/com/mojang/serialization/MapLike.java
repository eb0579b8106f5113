// Stand-in, not the real game.
package com.mojang.serialization;

public interface MapLike<T> {
    T get(String key);
}
