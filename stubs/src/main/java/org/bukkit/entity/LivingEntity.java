// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.attribute.*;
import org.bukkit.potion.PotionEffect;

public class LivingEntity implements Entity {

    private final EntityType type;
    private final Location location;
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final List<PotionEffect> effects = new ArrayList<>();
    private double health = 20;
    private Player killer;

    public LivingEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Ignores the argument and always gives max health, unlike Bukkit.
        return maxHealth;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // No check; Bukkit rejects health above max.
        this.health = health;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects;
    }
}
