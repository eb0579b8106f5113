// Stand-in, not the real game.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
