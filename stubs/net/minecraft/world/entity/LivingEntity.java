// Stand-in, not the real game.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public abstract class LivingEntity extends Entity {
    /**
     * One cap for every living entity, while the game reads it from each entity's attribute.
     */
    private static final float MAX_HEALTH = 20F;

    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health = MAX_HEALTH;
    private boolean fallFlying;
    public float yBodyRot;
    public float yBodyRotO;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        yBodyRotO = yBodyRot;
        effects.values().removeIf(effect -> !effect.tick());
        CuriosApi.getCuriosInventory(this).ifPresent(ICuriosItemHandler::tick);
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return MAX_HEALTH;
    }

    public void setHealth(float health) {
        this.health = Math.max(0F, Math.min(health, getMaxHealth()));
    }

    public void heal(float amount) {
        if (health > 0F) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0F;
    }

    public boolean hurt(DamageSource source, float amount) {
        // No invulnerability frames or armor here: every hit takes its full amount off, unlike the
        // game.
        if (!isAlive()) return false;
        setHealth(health - amount);
        if (health <= 0F) die(source);
        return true;
    }

    public void die(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : getDeathLoot()) {
            drops.add(new ItemEntity(level(), getX(), getY(), getZ(), stack));
        }
        // recentlyHit is always true, unlike the game, which passes whether a player hit recently.
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, true)).isCanceled()) {
            drops.forEach(level()::addFreshEntity);
        }
    }

    protected List<ItemStack> getDeathLoot() {
        return List.of();
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any running instance outright, while the game merges the new one into it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    protected void setFallFlying(boolean fallFlying) {
        this.fallFlying = fallFlying;
    }

    public boolean isBaby() {
        return false;
    }
}
