// Stand-in, not the real game.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.*;

import net.minecraft.resources.ResourceLocation;

/** Entries dispatch on "type"; the stand-in knows only "minecraft:item". */
public class LootPoolEntries {
    private static final ResourceLocation ITEM = ResourceLocation.withDefaultNamespace("item");

    public static final Codec<LootItem> CODEC = ResourceLocation.CODEC
            .comapFlatMap(type -> ITEM.equals(type) ? DataResult.success(type)
                    : DataResult.<ResourceLocation>error(() -> "Unknown loot pool entry type: " + type), type -> type)
            .dispatch(entry -> ITEM, type -> LootItem.CODEC);
}
