/*
 * Runs the mod outside a real game: it builds one server world with grass under a player at 1
 * health and a default farmland block nearby, equips two trinkets through the Curios inventory,
 * and prints the player's health and the farmland's moisture before and after 400 server ticks.
 */
package com.cyvivia.example;

import com.cyvivia.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Plays the host's part: starts the mod as the game would on the client, puts a hurt player in a small
 * world beside dry farmland, equips a Worry Stone and a Pocket Rain Cloud through the Curios inventory and
 * ticks the server.
 */
public final class Example {

    public static void main(String[] args) {
        ModLoader.load(Dist.CLIENT);

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        // The farmland sits two blocks along x and one along z from the block under the player,
        // close beside the wearer rather than beneath them.
        BlockPos farmland = new BlockPos(2, 63, 1);
        // Grass at y 63 gives the player, placed at y 64 just below, a block to stand on.
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.GRASS_BLOCK.defaultBlockState());
        level.setBlockAndUpdate(farmland, Blocks.FARMLAND.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level);
        // The player is positioned before being added, so it enters the level already standing on
        // the grass.
        player.moveTo(0.5, 64, 0.5, 0F, 0F);
        level.addFreshEntity(player);
        // Starting at 1 health leaves room to heal, so any rise shows in the "after" line.
        player.setHealth(1F);

        // orElseThrow stops the example here if the player has no Curios inventory, instead of
        // printing results for trinkets that were never worn.
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(player).orElseThrow();
        // Index 0 is the first slot of the named slot type; the second trinket goes in the first
        // "head" slot.
        curios.setEquippedCurio("charm", 0, new ItemStack(ModItems.WORRY_STONE.get()));
        curios.setEquippedCurio("head", 0, new ItemStack(ModItems.POCKET_RAIN_CLOUD.get()));
        System.out.println("Worn: worry stone " + curios.isEquipped(ModItems.WORRY_STONE.get())
                + ", pocket rain cloud " + curios.isEquipped(ModItems.POCKET_RAIN_CLOUD.get()));

        System.out.println("Health before: " + player.getHealth()
                + ", farmland moisture before: " + level.getBlockState(farmland).getValue(FarmBlock.MOISTURE));
        // 400 ticks is twenty seconds of game time at the standard 20 ticks per second.
        for (int tick = 0; tick < 400; tick++) {
            server.tickServer();
        }
        System.out.println("Health after 400 ticks: " + player.getHealth()
                + " (the Worry Stone heals up to its floor and stops there)");
        System.out.println("Farmland moisture after: " + level.getBlockState(farmland).getValue(FarmBlock.MOISTURE)
                + " (the rain cloud wets dry farmland around its wearer)");
    }

    /**
     * Only main is ever used, so the class cannot be instantiated.
     */
    private Example() {
    }
}
