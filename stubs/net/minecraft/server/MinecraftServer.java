// Stand-in, not the real game.
package net.minecraft.server;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private ReloadableServerRegistries.Holder reloadableRegistries;

    public MinecraftServer() {
        // Only overworld and nether exist here, so getLevel gives null for the End, unlike the
        // game.
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public synchronized ReloadableServerRegistries.Holder reloadableRegistries() {
        // Loads lazily on first call rather than at server start.
        if (reloadableRegistries == null) reloadableRegistries = ReloadableServerRegistries.reload();
        return reloadableRegistries;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void tickServer() {
        levels.values().forEach(Level::tick);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(() -> true, this));
    }

    public void stopServer() {
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(this));
    }
}
