// Stand-in, not the real game.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    protected ClientTickEvent() {
    }

    public static class Post extends ClientTickEvent {
        public Post() {
        }
    }
}
