package com.cyvivia.registry;

import com.cyvivia.Cyvivia;

import com.mojang.serialization.Codec;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Per-stack state of the locket and the tuning fork.
 */
public final class ModDataComponents {

    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, Cyvivia.MODID);

    /**
     * The place a closed locket holds. Persistent so it survives saving, and synced so the
     * client's tooltip and "closed" model see it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> LOCKET_POSITION =
            DATA_COMPONENTS.register("locket_position", () -> DataComponentType.<GlobalPos>builder()
                    .persistent(GlobalPos.CODEC)
                    .networkSynchronized(GlobalPos.STREAM_CODEC)
                    .build());

    /**
     * The block id a tuning fork listens for. Stored as the raw id string rather than a block, so
     * an entry from a mod that is later removed stays readable and the tooltip can still name it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> TUNING_FORK_TARGET =
            DATA_COMPONENTS.register("tuning_fork_target", () -> DataComponentType.<String>builder()
                    .persistent(Codec.STRING)
                    .networkSynchronized(ByteBufCodecs.STRING_UTF8)
                    .build());

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }

    private ModDataComponents() {}
}
