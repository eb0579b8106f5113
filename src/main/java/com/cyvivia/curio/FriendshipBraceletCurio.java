package com.cyvivia.curio;

import com.cyvivia.Config;
import com.cyvivia.registry.ModItems;
import com.cyvivia.util.CurioUtil;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * The Friendship Bracelet. A wearer gets Speed while another player wearing one is close by.
 * <p>
 * The short effect is renewed on each check, so it fades on its own once the friend is gone.
 */
public class FriendshipBraceletCurio implements ICurio {

    /** Effect length renewed each check. long enough to span a gap between polls without a visible blink. */
    private static final int EFFECT_DURATION_TICKS = 60;
    private static final int CHECK_INTERVAL_TICKS = 20;

    private final ItemStack stack;

    public FriendshipBraceletCurio(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public ItemStack getStack() {
        return stack;
    }

    @Override
    public void curioTick(SlotContext slotContext) {
        LivingEntity entity = slotContext.entity();
        // Server side and players only; the client never grants the effect.
        if (entity.level().isClientSide() || !(entity instanceof Player player)) return;

        // One poll per second. The 60-tick effect spans three polls, so Speed lingers up to about
        // 3 s after a friend leaves.
        if (player.tickCount % CHECK_INTERVAL_TICKS != 0) return;
        if (!hasFriendNearby(player)) return;

        // Speed gives 20% per level: 0.2 maps to amplifier 0, 0.4 to 1, and 0.5 rounds 2.5 up to
        // 3, giving 2. Anything below 0.3 still gives amplifier 0.
        int amplifier = Math.max(0, (int) Math.round(Config.FRIENDSHIP_SPEED_BONUS.get() / 0.2) - 1);
        // Ambient, no particles, icon shown.
        player.addEffect(new MobEffectInstance(
                MobEffects.MOVEMENT_SPEED, EFFECT_DURATION_TICKS, amplifier, true, false, true));
    }

    /**
     * Another player is nearby and wearing the same bracelet. Range-check first
     * then the equipped scan runs only on players close enough to matter.
     */
    private static boolean hasFriendNearby(Player player) {
        double radius = Config.FRIENDSHIP_RADIUS.getAsInt();
        // The hitbox grows by radius on every side, so the range is a box from the hitbox edges,
        // not a sphere.
        AABB box = player.getBoundingBox().inflate(radius);
        List<Player> nearby = player.level().getEntitiesOfClass(Player.class, box,
                other -> other != player && other.isAlive());
        for (Player other : nearby) {
            if (CurioUtil.isEquipped(other, ModItems.FRIENDSHIP_BRACELET.get())) {
                return true;
            }
        }
        return false;
    }
}
