package com.cyvivia;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.ModConfigSpec;

import top.theillusivec4.curios.api.CuriosApi;

/** A fresh server world for one test, with the mod loaded once per JVM as the game loads it. */
final class TestWorld {
    static {
        ModLoader.load(Dist.CLIENT);
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();

    ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.moveTo(x, y, z, 0F, 0F);
        level.addFreshEntity(player);
        return player;
    }

    /** Equips through the Curios inventory, which refuses a slot whose tag does not list the item. */
    static ItemStack wear(LivingEntity wearer, String slot, Item item) {
        ItemStack stack = new ItemStack(item);
        CuriosApi.getCuriosInventory(wearer).orElseThrow().setEquippedCurio(slot, 0, stack);
        return stack;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    /** Sets a config value as a file edit would, for the length of a try-with-resources block. */
    static <T> AutoCloseable config(ModConfigSpec.ConfigValue<T> value, T setting) {
        value.set(setting);
        return () -> value.set(value.getDefault());
    }
}
