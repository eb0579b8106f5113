// Stand-in, not the real game.
package com.mojang.datafixers.kinds;

public interface K1 {
}
