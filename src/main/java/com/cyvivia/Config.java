/*
 * Declares the mod's common configuration as a single NeoForge ModConfigSpec. Every public field
 * is defined through one shared builder, in the order the fields are declared, and SPEC is built
 * from that builder once all entries exist. Entries are grouped by dotted keys into one section
 * per item. Each entry is bounded by a numeric range, a list-element check or a custom predicate.
 * The Cyvivia constructor registers SPEC as the COMMON config, and the private helper checks id
 * lists for well-formed syntax only.
 */
package com.cyvivia;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's common configuration.
 */
public final class Config {

    /**
     * Shared by every definition below. Each define call records its entry into this builder, so
     * the order of the static fields is the order of entries in the file. The first segment of
     * each dotted key, such as worryStone, becomes the section the entry is written under.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // ---- Worry Stone -----------------------------------------------------

    public static final ModConfigSpec.DoubleValue WORRY_STONE_HEALTH_FLOOR = BUILDER
            .comment("How far the Worry Stone will heal you back up to, in health points.",
                    "2.0 = one heart, 4.0 = two hearts. Healing stops here.")
            .defineInRange("worryStone.healthFloor", 4.0, 1.0, 20.0);

    /**
     * Bounded to 1 through 1200 ticks, so the slowest setting is one heal a minute. With the
     * defaults of 40 ticks and 0.5 health, that is half a point every 2 seconds, or a quarter
     * point per second.
     */
    public static final ModConfigSpec.IntValue WORRY_STONE_INTERVAL_TICKS = BUILDER
            .comment("How often the Worry Stone heals you while you are below the floor, in ticks.",
                    "20 ticks = 1 second. Higher values make it slower.")
            .defineInRange("worryStone.healIntervalTicks", 40, 1, 1200);

    /**
     * The 0.1 minimum keeps each interval's heal above zero. The 20.0 cap matches the top of the
     * health floor's range.
     */
    public static final ModConfigSpec.DoubleValue WORRY_STONE_HEAL_AMOUNT = BUILDER
            .comment("How much health the Worry Stone restores each interval, in health points.",
                    "1.0 = half a heart.")
            .defineInRange("worryStone.healAmount", 0.5, 0.1, 20.0);

    // ---- Four-Leaf Clover ------------------------------------------------

    public static final ModConfigSpec.DoubleValue CLOVER_LUCK = BUILDER
            .comment("How much Luck the Four-Leaf Clover grants.",
                    "Luck improves fishing results and loot table rolls. Vanilla Luck potions give 1.")
            .defineInRange("fourLeafClover.luck", 1.0, 0.0, 10.0);

    // ---- Green Thumb -----------------------------------------------------

    public static final ModConfigSpec.IntValue GREEN_THUMB_INTERVAL_TICKS = BUILDER
            .comment("How often the Green Thumb ring encourages a nearby crop, in ticks.",
                    "20 ticks = 1 second.")
            .defineInRange("greenThumb.intervalTicks", 100, 1, 1200);

    /**
     * Allowed from 1 to 16 blocks around the wearer, with a default of 4.
     */
    public static final ModConfigSpec.IntValue GREEN_THUMB_RADIUS = BUILDER
            .comment("How far from you the Green Thumb ring looks for crops, in blocks.")
            .defineInRange("greenThumb.radius", 4, 1, 16);

    /**
     * The lower bound of 1 means this setting cannot switch the ring off. The upper bound of 16
     * caps the crops handled per interval.
     */
    public static final ModConfigSpec.IntValue GREEN_THUMB_CROPS_PER_INTERVAL = BUILDER
            .comment("How many nearby crops get a growth spurt each interval.",
                    "This is applied to crops that actually exist nearby, so 1 is already noticeable.")
            .defineInRange("greenThumb.cropsPerInterval", 1, 1, 16);

    // ---- Tinker's Pouch --------------------------------------------------

    public static final ModConfigSpec.IntValue TINKERS_POUCH_INTERVAL_TICKS = BUILDER
            .comment("How often the Tinker's Pouch repairs a point of durability, in ticks.")
            .defineInRange("tinkersPouch.intervalTicks", 100, 1, 6000);

    /**
     * Range is 1 to 100 points. At the defaults of 1 point every 100 ticks, a tool regains 12
     * points per minute (1200 / 100).
     */
    public static final ModConfigSpec.IntValue TINKERS_POUCH_REPAIR_AMOUNT = BUILDER
            .comment("How many points of durability the Tinker's Pouch restores each interval.")
            .defineInRange("tinkersPouch.repairAmount", 1, 1, 100);

    /**
     * Stored as a plain string rather than an enum. The predicate accepts DENY or ALLOW in any
     * letter case, so a value such as "allow" passes validation and is kept as written, and code
     * reading it must compare case-insensitively. Any other text, or a non-string, fails the
     * check.
     */
    public static final ModConfigSpec.ConfigValue<String> TINKERS_POUCH_FILTER_MODE = BUILDER
            .comment("How to interpret tinkersPouch.filterList.",
                    "DENY  - repair everything damageable EXCEPT the listed items (default).",
                    "ALLOW - repair ONLY the listed items.",
                    "DENY with an empty list repairs any damaged tool, including modded ones,",
                    "which is why it is the default: an ALLOW list silently excludes every mod.")
            .define("tinkersPouch.filterMode", "DENY",
                    o -> o instanceof String s && (s.equalsIgnoreCase("DENY") || s.equalsIgnoreCase("ALLOW")));

    /**
     * Each element is checked with isWellFormedItemId. An empty list is accepted, which is the
     * default.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> TINKERS_POUCH_FILTER_LIST = BUILDER
            .comment("Item ids the filter applies to, e.g. \"minecraft:elytra\".",
                    "Entries are only checked for being well-formed ids, not for existing, so you",
                    "can safely list items from mods that may or may not be installed.")
            .defineListAllowEmpty("tinkersPouch.filterList", List.of(), () -> "", Config::isWellFormedItemId);

    // ---- Lucky Coin ------------------------------------------------------

    public static final ModConfigSpec.DoubleValue LUCKY_COIN_CHANCE = BUILDER
            .comment("Chance for the Lucky Coin to double a mob's drops. 0.15 = 15%.")
            .defineInRange("luckyCoin.duplicateChance", 0.15, 0.0, 1.0);

    public static final ModConfigSpec.BooleanValue LUCKY_COIN_FEEDBACK = BUILDER
            .comment("Whether the Lucky Coin chimes and sparkles when it doubles a drop.",
                    "Turn off for a silent coin.")
            .define("luckyCoin.showFeedback", true);

    // ---- Friendship Bracelet --------------------------------------------

    public static final ModConfigSpec.IntValue FRIENDSHIP_RADIUS = BUILDER
            .comment("How close another bracelet-wearing player must be for the bond to take hold.")
            .defineInRange("friendshipBracelet.radius", 16, 1, 64);

    /**
     * A fraction of speed: 0.15 reads as +15%, and the 2.0 ceiling allows at most +200%.
     */
    public static final ModConfigSpec.DoubleValue FRIENDSHIP_SPEED_BONUS = BUILDER
            .comment("Movement speed bonus while a friend is nearby, as a fraction. 0.15 = +15%.")
            .defineInRange("friendshipBracelet.speedBonus", 0.15, 0.0, 2.0);

    // ---- Wind Chime ------------------------------------------------------

    public static final ModConfigSpec.IntValue WIND_CHIME_INTERVAL_TICKS = BUILDER
            .comment("How often the Wind Chime calls to nearby animals, in ticks.")
            .defineInRange("windChime.intervalTicks", 40, 1, 1200);

    /**
     * Radius of 1 to 32 blocks. The separate maxAnimals bound below limits how many animals inside
     * it are drawn.
     */
    public static final ModConfigSpec.IntValue WIND_CHIME_RADIUS = BUILDER
            .comment("How far the Wind Chime can be heard by animals, in blocks.")
            .defineInRange("windChime.radius", 8, 1, 32);

    /**
     * At least 1 and at most 64 animals, whatever the radius is set to.
     */
    public static final ModConfigSpec.IntValue WIND_CHIME_MAX_ANIMALS = BUILDER
            .comment("Most animals the Wind Chime will draw at once.",
                    "Capped so a packed farm cannot turn into a pathfinding stampede.")
            .defineInRange("windChime.maxAnimals", 8, 1, 64);

    // ---- Everfull Lantern -------------------------------------------------

    public static final ModConfigSpec.BooleanValue LANTERN_DYNAMIC_LIGHT = BUILDER
            .comment("Whether the Everfull Lantern casts a moving light.",
                    "Moving a light forces nearby chunk geometry to be rebuilt, so turn this off",
                    "if you would rather have the frames.")
            .define("everfullLantern.dynamicLight", true);

    /**
     * Zero is within range, and the upper bound of 15 is vanilla's maximum light level. Following
     * the cube growth its comment states, going from 6 to 12 doubles the reach and multiplies the
     * affected volume by about eight.
     */
    public static final ModConfigSpec.IntValue LANTERN_LUMINANCE = BUILDER
            .comment("How brightly the Everfull Lantern burns, on vanilla's 0-15 light scale.",
                    "A torch is 14. Higher values light more of the world and cost more to update,",
                    "since the affected volume grows with the cube of this number.")
            .defineInRange("everfullLantern.luminance", 6, 0, 15);

    // ---- Pocket Rain Cloud ------------------------------------------------

    public static final ModConfigSpec.IntValue RAIN_CLOUD_INTERVAL_TICKS = BUILDER
            .comment("How often the Pocket Rain Cloud waters nearby farmland, in ticks.")
            .defineInRange("pocketRainCloud.intervalTicks", 40, 1, 1200);

    public static final ModConfigSpec.IntValue RAIN_CLOUD_RADIUS = BUILDER
            .comment("How far the Pocket Rain Cloud's rain reaches, in blocks.")
            .defineInRange("pocketRainCloud.radius", 4, 1, 16);

    /**
     * Shares its 0 to 32 block range with kite.flyHeight, which that entry's comment compares
     * against this value. With both at their defaults, the kite's resting height of about 72% of
     * 7.0, roughly 5.04 blocks, sits above this 4.0.
     */
    public static final ModConfigSpec.DoubleValue RAIN_CLOUD_HEIGHT = BUILDER
            .comment("How far above your head the cloud floats, in blocks.",
                    "Applied at render time, so editing this file updates it without a restart.")
            .defineInRange("pocketRainCloud.floatHeight", 4.0, 0.0, 32.0);

    /**
     * A radius of 0.0 is within range.
     */
    public static final ModConfigSpec.DoubleValue RAIN_CLOUD_ORBIT_RADIUS = BUILDER
            .comment("How wide a circle the cloud draws around your head, in blocks.")
            .defineInRange("pocketRainCloud.orbitRadius", 1.5, 0.0, 32.0);

    /**
     * At the default of 40 seconds, one lap is 800 ticks. The 1-second minimum gives the fastest
     * allowed orbit.
     */
    public static final ModConfigSpec.IntValue RAIN_CLOUD_ORBIT_SECONDS = BUILDER
            .comment("How long the cloud takes to circle you once, in seconds.")
            .defineInRange("pocketRainCloud.orbitSeconds", 40, 1, 600);

    // ---- Portable Stove --------------------------------------------------

    public static final ModConfigSpec.IntValue STOVE_INTERVAL_TICKS = BUILDER
            .comment("How often the Portable Stove cooks one piece of raw food, in ticks.",
                    "1200 ticks is one minute — slow enough that it is a convenience on a long trip",
                    "rather than a replacement for building a furnace.")
            .defineInRange("portableStove.intervalTicks", 1200, 1, 24000);

    // ---- Kite --------------------------------------------------------------

    public static final ModConfigSpec.DoubleValue KITE_HEIGHT = BUILDER
            .comment("How far above you the kite flies at full stretch, in blocks.",
                    "Standing still it sinks to about 72% of this, so compare THAT figure against",
                    "pocketRainCloud.floatHeight when deciding whether the kite clears the cloud.",
                    "Applied at render time, so editing this file updates it without a restart.")
            .defineInRange("kite.flyHeight", 7.0, 0.0, 32.0);

    /**
     * The only range in this class that admits negative values, down to -16 blocks.
     */
    public static final ModConfigSpec.DoubleValue KITE_BEHIND = BUILDER
            .comment("How far behind you the kite flies, in blocks.")
            .defineInRange("kite.flyBehind", 4.0, -16.0, 32.0);

    /**
     * Minimum of 1 tick. At the default of 40 ticks, slow fall lingers 2 seconds after landing.
     */
    public static final ModConfigSpec.IntValue KITE_EFFECT_DURATION_TICKS = BUILDER
            .comment("How long the Kite's slow fall lasts once caught, in ticks.",
                    "Refreshed every tick while falling, so this only governs how quickly it lapses",
                    "after landing.")
            .defineInRange("kite.slowFallDurationTicks", 40, 1, 600);

    // ---- Sprout Satchel -----------------------------------------------------

    public static final ModConfigSpec.IntValue SATCHEL_INTERVAL_TICKS = BUILDER
            .comment("How often the Sprout Satchel considers sprouting something, in ticks.")
            .defineInRange("sproutSatchel.intervalTicks", 10, 1, 1200);

    /**
     * A probability from 0.0 to 1.0. With the default interval of 10 ticks and a chance of 0.25,
     * that averages one sprout per 40 ticks (10 / 0.25), i.e. every 2 seconds.
     */
    public static final ModConfigSpec.DoubleValue SATCHEL_CHANCE = BUILDER
            .comment("Chance of actually sprouting on each attempt. 0.25 = 25%.",
                    "Set to 0 to keep the satchel purely decorative.")
            .defineInRange("sproutSatchel.chance", 0.25, 0.0, 1.0);

    // ---- Wind-Up Frog -------------------------------------------------------------

    public static final ModConfigSpec.DoubleValue FROG_LAUNCH_POWER = BUILDER
            .comment("How hard the Wind-Up Frog is flung. Higher throws it further.")
            .defineInRange("windUpFrog.launchPower", 0.9, 0.1, 4.0);

    /**
     * Range of 1 to 32 blocks, with a default of 12.
     */
    public static final ModConfigSpec.IntValue FROG_DISTRACT_RADIUS = BUILDER
            .comment("How far the thrown frog holds attention, in blocks.")
            .defineInRange("windUpFrog.distractRadius", 12, 1, 32);

    /**
     * The 20-tick minimum keeps the frog around for at least one second unless it is killed. The
     * default of 140 is 7 seconds, and the maximum of 6000 is 5 minutes.
     */
    public static final ModConfigSpec.IntValue FROG_LIFETIME_TICKS = BUILDER
            .comment("How long the thrown frog lasts before puffing away, in ticks.",
                    "140 ticks is seven seconds. It can be killed before then.")
            .defineInRange("windUpFrog.lifetimeTicks", 140, 20, 6000);

    /**
     * Zero is within range. The 24000-tick cap is twenty minutes.
     */
    public static final ModConfigSpec.IntValue FROG_COOLDOWN_TICKS = BUILDER
            .comment("How long before the frog can be wound up again, in ticks.",
                    "400 ticks is twenty seconds.")
            .defineInRange("windUpFrog.cooldownTicks", 400, 0, 24000);

    // ---- Snow Globe -----------------------------------------------------------

    public static final ModConfigSpec.IntValue SNOW_GLOBE_DURATION_TICKS = BUILDER
            .comment("How long it snows around you after a shake, in ticks. 20 ticks = 1 second.")
            .defineInRange("snowGlobe.durationTicks", 80, 1, 1200);

    // ---- Tuning Fork ------------------------------------------------------------

    public static final ModConfigSpec.ConfigValue<List<? extends String>> TUNING_FORK_TARGETS = BUILDER
            .comment("Blocks the Tuning Fork can be tuned to, in the order it cycles through them.",
                    "Shift right-click while holding it to move to the next one.",
                    "Entries are only checked for being well-formed ids, so modded ores are fine.")
            .defineListAllowEmpty("tuningFork.targets",
                    List.of("minecraft:diamond_ore", "minecraft:deepslate_diamond_ore",
                            "minecraft:iron_ore", "minecraft:deepslate_iron_ore",
                            "minecraft:gold_ore", "minecraft:deepslate_gold_ore",
                            "minecraft:redstone_ore", "minecraft:deepslate_redstone_ore",
                            "minecraft:lapis_ore", "minecraft:emerald_ore",
                            "minecraft:ancient_debris"),
                    () -> "", Config::isWellFormedItemId);

    /**
     * Capped at 16 because, as its comment says, search cost grows with the cube of the radius:
     * going from the default 8 to 16 multiplies it by roughly eight.
     */
    public static final ModConfigSpec.IntValue TUNING_FORK_RADIUS = BUILDER
            .comment("How far the Tuning Fork can hear its chosen block, in blocks.",
                    "Searching is cubic in this number, so large values cost real time.")
            .defineInRange("tuningFork.radius", 8, 1, 16);

    /**
     * Unlike every other interval in this class, the floor is 5 ticks rather than 1. That limits
     * the search above to at most four times a second (20 / 5).
     */
    public static final ModConfigSpec.IntValue TUNING_FORK_INTERVAL_TICKS = BUILDER
            .comment("How often the Tuning Fork listens, in ticks.")
            .defineInRange("tuningFork.intervalTicks", 40, 5, 1200);

    // ---- Locket --------------------------------------------------------------------

    public static final ModConfigSpec.BooleanValue LOCKET_ALLOW_TELEPORT = BUILDER
            .comment("Whether the Locket's key teleports you to the place it holds.",
                    "Turn this off to leave the Locket as a pure keepsake that only remembers.")
            .define("locket.allowTeleport", true);

    /**
     * Zero is within range. The ceiling of 1728000 ticks is 86400 seconds, a full day of real
     * time.
     */
    public static final ModConfigSpec.IntValue LOCKET_TELEPORT_COOLDOWN_TICKS = BUILDER
            .comment("How long between Locket teleports, in ticks.",
                    "12000 ticks is ten minutes.")
            .defineInRange("locket.teleportCooldownTicks", 12000, 0, 1728000);

    /**
     * Must stay after every definition. Static fields initialise in textual order, so an entry
     * defined below this line would not be part of the built spec that Cyvivia registers.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Checks only syntax, through ResourceLocation.tryParse, which returns null for a malformed
     * id, so ids of items that are not registered still pass. A non-String element fails. It also
     * validates the Tuning Fork's block-id list.
     */
    private static boolean isWellFormedItemId(Object o) {
        return o instanceof String id && ResourceLocation.tryParse(id) != null;
    }

    /**
     * Private, so the class serves only as a holder of static config values.
     */
    private Config() {
    }
}
