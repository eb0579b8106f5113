// Stand-in, not the real game.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();
    private Optional<GlobalPos> lastDeathLocation = Optional.empty();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.getItemInHand(hand);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.selected, stack);
        } else {
            super.setItemInHand(hand, stack);
        }
    }

    /**
     * Only records the message in messages and ignores actionBar; the game shows it to the player.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
    }

    /**
     * Spawns the item with no throw motion or pickup delay and ignores includeThrowerName, unlike
     * the game.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity dropped = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(dropped);
        return dropped;
    }

    public void startFallFlying() {
        setFallFlying(true);
    }

    public Optional<GlobalPos> getLastDeathLocation() {
        return lastDeathLocation;
    }

    public void setLastDeathLocation(Optional<GlobalPos> location) {
        this.lastDeathLocation = location;
    }

    @Override
    public void die(DamageSource source) {
        setLastDeathLocation(Optional.of(GlobalPos.of(level().dimension(), blockPosition())));
        super.die(source);
    }
}
