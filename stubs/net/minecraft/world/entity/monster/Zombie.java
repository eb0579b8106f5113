// Stand-in, not the real game.
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected List<ItemStack> getDeathLoot() {
        // Always one rotten flesh; the game rolls zero to two, plus rare extra drops.
        return List.of(new ItemStack(Items.ROTTEN_FLESH));
    }
}
