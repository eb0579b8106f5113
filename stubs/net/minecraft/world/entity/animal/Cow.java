// Stand-in, not the real game.
package net.minecraft.world.entity.animal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
    }

    @Override
    protected List<ItemStack> getDeathLoot() {
        // Always two beef and no leather; the game rolls one to three beef and up to two leather.
        return List.of(new ItemStack(Items.BEEF, 2));
    }
}
