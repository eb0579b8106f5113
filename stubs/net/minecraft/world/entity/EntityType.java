// Stand-in, not the real game.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, 1.62F);
    /**
     * Without a factory, create gives null for items, unlike the game, which builds an ItemEntity.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null, 0.25F, 0.25F, 0.2125F);
    public static final EntityType<Frog> FROG = register("frog", Frog::new, 0.5F, 0.5F, 0.425F);
    public static final EntityType<Cow> COW = register("cow", Cow::new, 0.9F, 1.4F, 1.3F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, 1.74F);

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final float eyeHeight;

    private EntityType(EntityFactory<T> factory, float width, float height, float eyeHeight) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width,
                                                             float height, float eyeHeight) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name),
                new EntityType<>(factory, width, height, eyeHeight));
    }

    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
