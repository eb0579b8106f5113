// Stand-in, not the real game.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    // The integrated server receives the packet from the client's own player.
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        IPayloadContext context = new ServerboundContext(Minecraft.getInstance().player);
        // Nothing is encoded; the handler gets this payload object itself.
        NetworkRegistry.handleServerbound(payload, context);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.handleServerbound(other, context);
        }
    }

    private record ServerboundContext(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the calling thread, where NeoForge queues it for the main
            // thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }

    private PacketDistributor() {
    }
}
