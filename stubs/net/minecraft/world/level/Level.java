// Stand-in, not the real game.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = dimensionKey("overworld");
    public static final ResourceKey<Level> NETHER = dimensionKey("the_nether");
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 319;
    private static final int MAX_LIGHT = 15;
    private static final RecipeManager RECIPES = new RecipeManager();

    /**
     * Seeded with zero, so every level rolls the same sequence; the game seeds each level
     * randomly.
     */
    public final RandomSource random = RandomSource.create(0L);
    public final boolean isClientSide;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.isClientSide = clientSide;
    }

    private static ResourceKey<Level> dimensionKey(String name) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * The flags are ignored, so no neighbour updates or client sync happen, unlike the game.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isLoaded(pos)) return false;
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    /**
     * Checks only the height range -64 to 319, shared by every dimension here; the game also needs
     * the chunk to be loaded, and the nether's range is smaller.
     */
    public boolean isLoaded(BlockPos pos) {
        return pos.getY() >= MIN_Y && pos.getY() <= MAX_Y;
    }

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Sky light is always 15, and block light is only the emission of the block at pos; the
        // game spreads light from nearby sources and lets blocks shade it.
        return layer == LightLayer.SKY ? MAX_LIGHT : getBlockState(pos).getLightEmission();
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public Iterable<Entity> getAllEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos, source, volume, pitch));
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEvent(type, pos, data));
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }

    public RecipeManager getRecipeManager() {
        return RECIPES;
    }

    public record PlayedSound(SoundEvent sound, BlockPos pos, SoundSource source, float volume, float pitch) {
    }

    public record LevelEvent(int type, BlockPos pos, int data) {
    }
}
