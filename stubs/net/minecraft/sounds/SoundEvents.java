// Stand-in, not the real game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_CHIME = event("block.amethyst_block.chime");
    public static final SoundEvent AMETHYST_BLOCK_BREAK = event("block.amethyst_block.break");
    /**
     * A direct holder bound to no registry, unlike the game's registered reference.
     */
    public static final Holder<SoundEvent> NOTE_BLOCK_CHIME = Holder.direct(event("block.note_block.chime"));
    public static final SoundEvent FROG_LONG_JUMP = event("entity.frog.long_jump");
    public static final SoundEvent SNOW_PLACE = event("block.snow.place");

    private static SoundEvent event(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }

    private SoundEvents() {
    }
}
