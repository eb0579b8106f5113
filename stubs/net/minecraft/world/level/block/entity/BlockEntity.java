// Stand-in, not the real game.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
