package com.cyvivia.registry;

import com.cyvivia.Cyvivia;
import com.cyvivia.item.KiteItem;
import com.cyvivia.item.LocketItem;
import com.cyvivia.item.TuningForkItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every item the mod adds. Each is a single trinket, so none of them stack.
 */
public final class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Cyvivia.MODID);

    public static final DeferredItem<Item> WORRY_STONE = trinket("worry_stone");
    public static final DeferredItem<Item> FOUR_LEAF_CLOVER = trinket("four_leaf_clover");
    public static final DeferredItem<Item> GREEN_THUMB = trinket("green_thumb");
    public static final DeferredItem<Item> TINKERS_POUCH = trinket("tinkers_pouch");
    public static final DeferredItem<Item> FRIENDSHIP_BRACELET = trinket("friendship_bracelet");
    public static final DeferredItem<Item> WIND_CHIME = trinket("wind_chime");
    public static final DeferredItem<Item> POCKET_RAIN_CLOUD = trinket("pocket_rain_cloud");
    public static final DeferredItem<Item> PORTABLE_STOVE = trinket("portable_stove");
    /**
     * A KiteItem, because the banner decoration, its tooltip and its tint hang off that class.
     */
    public static final DeferredItem<KiteItem> KITE =
            ITEMS.registerItem("kite", KiteItem::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> SPROUT_SATCHEL = trinket("sprout_satchel");
    public static final DeferredItem<Item> WIND_UP_FROG = trinket("wind_up_frog");
    public static final DeferredItem<Item> SNOW_GLOBE = trinket("snow_globe");
    public static final DeferredItem<TuningForkItem> TUNING_FORK =
            ITEMS.registerItem("tuning_fork", TuningForkItem::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<LocketItem> LOCKET =
            ITEMS.registerItem("locket", LocketItem::new, new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> LUCKY_COIN = trinket("lucky_coin");
    public static final DeferredItem<Item> GARDENERS_GLOVES = trinket("gardeners_gloves");
    public static final DeferredItem<Item> EVERFULL_LANTERN = trinket("everfull_lantern");
    /** Only held, never worn: its tooltip is all it does. */
    public static final DeferredItem<Item> COMPASS_OF_LOST_THINGS = trinket("compass_of_lost_things");

    /**
     * A plain item with no behaviour of its own; what it does comes from the Curios capability
     * registered for it in Cyvivia, or from the event handlers that look for it.
     */
    private static DeferredItem<Item> trinket(String id) {
        // Stacks of one: the locket and tuning fork keep per-stack state, and Curios slots hold a
        // single item anyway.
        return ITEMS.registerSimpleItem(id, new Item.Properties().stacksTo(1));
    }

    /** Attaches the register to the mod bus; it fills in its entries when RegisterEvent fires. */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }

    private ModItems() {}
}
