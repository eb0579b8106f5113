// Stand-in, not the real game.
package net.neoforged.fml;

public interface IExtensionPoint {
}
