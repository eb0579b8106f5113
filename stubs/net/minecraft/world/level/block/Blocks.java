// Stand-in, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only these blocks exist, and water, the empty cauldron, short grass and the flowers are plain
 * Block or BushBlock instances here instead of the game's own classes, so they have none of their
 * special behaviour.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(props()));
    public static final Block STONE = register("stone", new Block(props()));
    public static final Block DIRT = register("dirt", new Block(props()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(props()));
    public static final Block FARMLAND = register("farmland", new FarmBlock(props()));
    public static final Block WATER = register("water", new Block(props()));
    public static final Block GLOWSTONE = register("glowstone", new Block(props().lightLevel(15)));
    public static final Block WHEAT = register("wheat", new CropBlock(props()));
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", new StemBlock(props()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(props()));
    public static final Block SHORT_GRASS = register("short_grass", new BushBlock(props()));
    public static final Block DANDELION = register("dandelion", new BushBlock(props()));
    public static final Block POPPY = register("poppy", new BushBlock(props()));
    public static final Block AZURE_BLUET = register("azure_bluet", new BushBlock(props()));
    public static final Block OXEYE_DAISY = register("oxeye_daisy", new BushBlock(props()));
    public static final Block CORNFLOWER = register("cornflower", new BushBlock(props()));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(props()));
    public static final Block IRON_ORE = register("iron_ore", new Block(props()));
    public static final Block CAULDRON = register("cauldron", new Block(props()));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(CauldronInteraction.WATER, props()));

    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.of();
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }

    private Blocks() {
    }
}
