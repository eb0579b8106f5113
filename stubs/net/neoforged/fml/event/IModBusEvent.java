// Stand-in, not the real game.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
