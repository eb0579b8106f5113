// Stand-in, not the real game.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
