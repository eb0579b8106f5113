// Stand-in, not the real game.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561));
    public static final Item ELYTRA = register("elytra", new Item.Properties().durability(432));
    public static final Item WHEAT = register("wheat", new Item.Properties());
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item.Properties());
    public static final Item ROTTEN_FLESH = register("rotten_flesh", food(4));
    public static final Item BEEF = register("beef", food(3));
    public static final Item COOKED_BEEF = register("cooked_beef", food(8));
    public static final Item PORKCHOP = register("porkchop", food(3));
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop", food(8));
    public static final Item CHICKEN = register("chicken", food(2));
    public static final Item COOKED_CHICKEN = register("cooked_chicken", food(6));
    public static final Item POTATO = register("potato", food(1));
    public static final Item BAKED_POTATO = register("baked_potato", food(5));
    public static final Item COD = register("cod", food(2));
    public static final Item COOKED_COD = register("cooked_cod", food(5));
    public static final Item RAW_IRON = register("raw_iron", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item WHITE_BANNER = banner("white_banner", DyeColor.WHITE);
    public static final Item RED_BANNER = banner("red_banner", DyeColor.RED);

    /**
     * Saturation is always 0.6 per nutrition point here, so cooked beef gets 8 × 0.6 = 4.8; in the
     * game it is set per food, 12.8 for cooked beef.
     */
    private static Item.Properties food(int nutrition) {
        return new Item.Properties().food(new FoodProperties(nutrition, nutrition * 0.6F));
    }

    /**
     * Every item here is a plain Item, with none of the game's own classes for swords or elytra.
     */
    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }

    private static Item banner(String name, DyeColor color) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new BannerItem(color,
                new Item.Properties().stacksTo(16).component(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY)));
    }

    private Items() {
    }
}
