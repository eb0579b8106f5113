// Stand-in, not the real game.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Unlike the game's particle types, these are never added to a registry.
     */
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType ENCHANT = new SimpleParticleType("enchant");
    public static final SimpleParticleType POOF = new SimpleParticleType("poof");
    public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType("snowflake");
    public static final SimpleParticleType NOTE = new SimpleParticleType("note");

    private ParticleTypes() {
    }
}
