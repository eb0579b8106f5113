package com.cyvivia.network;

import com.cyvivia.Cyvivia;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Sent by the client when one of the trinket keys is pressed. {@code item} is the activation key
 * of the worn curio to trigger, e.g. "locket"; the server decides whether the sender wears one.
 */
public record ActivateOddmentPayload(String item) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ActivateOddmentPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(Cyvivia.MODID, "activate_oddment"));

    /**
     * Only a string travels, so the codec needs nothing of the registry-aware buffer and works on
     * any ByteBuf.
     */
    public static final StreamCodec<ByteBuf, ActivateOddmentPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, ActivateOddmentPayload::item,
            ActivateOddmentPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
