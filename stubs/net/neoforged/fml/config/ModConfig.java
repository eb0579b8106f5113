// Stand-in, not the real game.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP
    }

    private final IConfigSpec spec;

    /**
     * The type is dropped, unlike NeoForge's ModConfig, which keeps it.
     */
    public ModConfig(Type type, IConfigSpec spec) {
        this.spec = spec;
    }

    public IConfigSpec getSpec() {
        return spec;
    }
}
