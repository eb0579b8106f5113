// Stand-in, not the real game.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
