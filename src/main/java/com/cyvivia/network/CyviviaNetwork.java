package com.cyvivia.network;

import com.cyvivia.curio.ActivatableCurio;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Registers the mod's payloads and handles them on the server.
 */
@EventBusSubscriber(modid = "cyvivia")
public final class CyviviaNetwork {

    /**
     * Client and server must agree on this version; bump it whenever a payload's encoding changes.
     */
    private static final String VERSION = "1";

    @SubscribeEvent
    static void register(RegisterPayloadHandlersEvent event) {
        event.registrar(VERSION)
                .playToServer(ActivateOddmentPayload.TYPE, ActivateOddmentPayload.STREAM_CODEC,
                        CyviviaNetwork::handleActivate);
    }

    /**
     * Activates the first worn curio whose activation key matches. A key for a trinket the sender
     * does not wear does nothing, so a client cannot trigger what it has not equipped.
     */
    private static void handleActivate(ActivateOddmentPayload payload, IPayloadContext context) {
        // The curios change the world and the player, so the work runs on the server thread
        // whichever thread the handler was called on.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;
            CuriosApi.getCuriosInventory(player).ifPresent(inventory -> {
                for (SlotResult worn : inventory.findCurios(stack -> !stack.isEmpty())) {
                    // The capability is built fresh around the worn stack, so it sees that stack's
                    // components (the locket's stored place, for one).
                    if (worn.stack().getCapability(CuriosCapability.ITEM) instanceof ActivatableCurio curio
                            && curio.activationKey().equals(payload.item())) {
                        curio.activate(player, worn.slotContext(), worn.stack());
                        // One press, one activation, even when two matching trinkets are worn.
                        return;
                    }
                }
            });
        });
    }

    private CyviviaNetwork() {}
}
