// Stand-in, not the real game.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.*;

// Stand-in for the payload registrations: a serverbound payload goes through its codec, then its handler.
public final class NetworkRegistry {
    private static final Map<ResourceLocation, BiConsumer<CustomPacketPayload, IPayloadContext>> SERVERBOUND = new HashMap<>();

    @SuppressWarnings("unchecked")
    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        SERVERBOUND.put(type.id(), (payload, context) -> {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            codec.encode(buf, (T) payload);
            handler.handle(codec.decode(buf), context);
        });
    }

    public static void handleServerbound(CustomPacketPayload payload, IPayloadContext context) {
        ResourceLocation id = payload.type().id();
        Objects.requireNonNull(SERVERBOUND.get(id), () -> "No handler registered for payload " + id).accept(payload, context);
    }

    private NetworkRegistry() {
    }
}
