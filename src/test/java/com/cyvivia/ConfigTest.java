/*
 * Checks that edits to the mod's config values take effect and that badly formed values are
 * refused. The helper edit sets a value, reads back what was kept and then restores the default.
 * In the first test each nested try block holds a config value while it runs, and the assertions
 * after a block closes expect the previous value to be back. The last test checks that the mod's
 * config screen factory builds a screen bound to the mod's own container.
 */
package com.cyvivia;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvivia.registry.ModItems;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;
import org.junit.jupiter.api.Test;

class ConfigTest {
    // What a config file edit leaves in place, default restored afterwards.
    static <T> T edit(ConfigValue<T> v, T x) {
        v.set(x);
        T kept = v.get();
        // The value is read before this reset. Resetting keeps each edit from carrying over into
        // the next assertion.
        v.set(v.getDefault());
        return kept;
    }

    @Test
    void changedValueTakesEffectNextTick() throws Exception {
        TestWorld world = new TestWorld();
        ServerPlayer p = world.player(0, 64, 0);
        TestWorld.wear(p, "charm", ModItems.WORRY_STONE.get());
        p.setHealth(1F);
        // The interval is 1 tick, so every tick heals. From health 1, a heal amount of 1.0 gives 2
        // after one tick.
        try (var i = TestWorld.config(Config.WORRY_STONE_INTERVAL_TICKS, 1)) {
            try (var a = TestWorld.config(Config.WORRY_STONE_HEAL_AMOUNT, 1.0)) {
                world.tick(1);
                assertEquals(2F, p.getHealth());
            }
            // The heal-amount block has closed, so this tick uses the default amount. The expected
            // step from 2 to 2.5 shows that amount.
            world.tick(1);
            assertEquals(2.5F, p.getHealth());
            // From 2.5 the default step would overshoot to 3.0. The test expects health to stop at
            // the 2.7 floor across three ticks.
            try (var f = TestWorld.config(Config.WORRY_STONE_HEALTH_FLOOR, 2.7)) {
                world.tick(3);
                assertEquals(2.7F, p.getHealth(), 1e-5);
            }
        }
    }

    @Test
    void illFormedValuesAreRefused() {
        assertEquals("allow", edit(Config.TINKERS_POUCH_FILTER_MODE, "allow"));
        // An unknown mode is not kept as written. It reads back as "DENY".
        assertEquals("DENY", edit(Config.TINKERS_POUCH_FILTER_MODE, "BLOCK"));
        assertEquals(List.of("othermod:gizmo"), edit(Config.TINKERS_POUCH_FILTER_LIST, List.of("othermod:gizmo")));
        // A single malformed id rejects the whole list, so even the valid elytra entry is dropped.
        assertEquals(List.of(), edit(Config.TINKERS_POUCH_FILTER_LIST, List.of("minecraft:elytra", "Not An Id")));
        assertEquals(Config.TUNING_FORK_TARGETS.getDefault(),
                edit(Config.TUNING_FORK_TARGETS, List.of("minecraft:stone", "bad id")));
        assertEquals(5, edit(Config.TUNING_FORK_INTERVAL_TICKS, 5));
        assertEquals(40, edit(Config.TUNING_FORK_INTERVAL_TICKS, 4));
        // An out-of-range floor is not kept. It reads back as 4.0.
        assertEquals(4.0, edit(Config.WORRY_STONE_HEALTH_FLOOR, 20.5));
    }

    @Test
    void configScreenIsForTheMod() {
        new TestWorld();
        ModContainer mod = ModList.get().getModContainerById("cyvivia").orElseThrow();
        var screen = mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        // The cast also checks the type: a factory returning any other screen class fails with
        // ClassCastException.
        assertSame(mod, ((ConfigurationScreen) screen).getModContainer());
    }
}
