// Stand-in, not the real game.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    private final Player entityPlayer;

    protected PlayerEvent(Player player) {
        super(player);
        this.entityPlayer = player;
    }

    @Override
    public Player getEntity() {
        return entityPlayer;
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) {
            super(player);
        }
    }
}
