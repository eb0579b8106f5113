// Stand-in, not the real game.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

import java.util.Arrays;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.*;

public enum CraftingBookCategory {
    BUILDING("building"), REDSTONE("redstone"), EQUIPMENT("equipment"), MISC("misc");

    public static final Codec<CraftingBookCategory> CODEC = Codec.STRING.comapFlatMap(
            name -> Arrays.stream(values()).filter(c -> c.name.equals(name)).findFirst().map(DataResult::success)
                    .orElseGet(() -> DataResult.error(() -> "Unknown crafting book category: " + name)),
            CraftingBookCategory::getSerializedName);
    public static final StreamCodec<ByteBuf, CraftingBookCategory> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(id -> values()[id], CraftingBookCategory::ordinal);

    private final String name;

    CraftingBookCategory(String name) {
        this.name = name;
    }

    public String getSerializedName() {
        return name;
    }
}
