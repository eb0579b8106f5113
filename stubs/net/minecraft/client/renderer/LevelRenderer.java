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

    // Stand-in only: the sections marked dirty so far, as [x, y, z]; a test may clear it.
    public Set<List<Integer>> dirtySections() {
        return dirtySections;
    }

    public static int getLightColor(BlockAndTintGetter level, BlockState state, BlockPos pos) {
        int sky = level.getBrightness(LightLayer.SKY, pos);
        int block = level.getBrightness(LightLayer.BLOCK, pos);
        int packed = sky << 20 | block << 4;
        return MixinHooks.onReturn(LevelRenderer.class, "getLightColor",
                new Class<?>[] {BlockAndTintGetter.class, BlockState.class, BlockPos.class},
                new Object[] {level, state, pos}, packed);
    }
}
