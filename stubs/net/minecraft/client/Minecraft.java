// Stand-in, not the real game.
package net.minecraft.client;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public Player player;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    /**
     * Only posts the post-tick event; the game's tick also posts a pre-tick event and runs the
     * client.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
