// Stand-in, not the real game.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider extends HolderGetter.Provider {
    }
}
