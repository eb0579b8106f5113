// Stand-in, not the real game.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    // Stand-in for the options' key list: every mapping registered through this event.
    private static final List<KeyMapping> REGISTERED = new ArrayList<>();

    public void register(KeyMapping key) {
        REGISTERED.add(key);
    }

    public static List<KeyMapping> registered() {
        return REGISTERED;
    }
}
