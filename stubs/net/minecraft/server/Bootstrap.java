// Stand-in, not the real game.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    public static void bootStrap() {
        // Only initializes these six classes, while the game's bootstrap does far more.
        for (Class<?> vanilla : List.of(DataComponents.class, Blocks.class, Items.class, EntityType.class,
                MobEffects.class, Attributes.class)) {
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Bootstrap() {
    }
}
