// Stand-in, not the real game.
package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.MixinHooks;

public class LevelRenderer {
    private final Set<List<Integer>> dirtySections = new LinkedHashSet<>();

    public void setSectionDirty(int sectionX, int sectionY, int sectionZ) {
        dirtySections.add(List.of(sectionX, sectionY, sectionZ));
    }

    // Stand-in only: the sections marked dirty, as [x, y, z].
    public Set<List<Integer>> dirtySections() {
        return dirtySections;
    }

    public static int getLightColor(BlockAndTintGetter level, BlockState state, BlockPos pos) {
        // Unlike the game, state is ignored: there, emissive blocks get full light and block light
        // is raised to the block's own emission.
        int packed = level.getBrightness(LightLayer.SKY, pos) << 20 | level.getBrightness(LightLayer.BLOCK, pos) << 4;
        return MixinHooks.onReturn(LevelRenderer.class, "getLightColor",
                new Class<?>[] {BlockAndTintGetter.class, BlockState.class, BlockPos.class},
                new Object[] {level, state, pos}, packed);
    }
}
