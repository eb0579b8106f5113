// Stand-in, not the real game.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, AQUA
}
