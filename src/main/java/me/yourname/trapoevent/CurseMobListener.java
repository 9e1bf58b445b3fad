/*
 * While a punishment deadline read from the shared stats is still in the future, naturally spawned
 * hostile mobs are buffed and extra copies are spawned around each one. The MONITOR-priority spawn
 * handler filters by deadline, spawn reason and Monster type. It then applies config-driven health
 * and potion buffs to the original mob and to every copy it creates. Config values are read
 * through getConfig() on each spawn rather than cached in fields.
 */
package me.yourname.trapoevent;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CurseMobListener implements Listener {

    private final JavaPlugin plugin;
    private final GlobalStats stats;
    /**
     * Only these reasons trigger the curse. CUSTOM, the reason Bukkit gives to API spawns such as
     * spawnEntity, is absent, so the copies created below return early from this handler instead
     * of spawning further copies.
     */
    private final Set<CreatureSpawnEvent.SpawnReason> reasons = EnumSet.of(
            CreatureSpawnEvent.SpawnReason.NATURAL,
            CreatureSpawnEvent.SpawnReason.CHUNK_GEN,
            CreatureSpawnEvent.SpawnReason.PATROL,
            CreatureSpawnEvent.SpawnReason.REINFORCEMENTS
    );

    public CurseMobListener(JavaPlugin plugin, GlobalStats stats) {
        this.plugin = plugin;
        this.stats = stats;
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onSpawn(CreatureSpawnEvent e) {
        long until = stats.getLong(GlobalStats.KEY_PUNISH_UNTIL_MS);
        // A zero or past deadline means no curse is running, so nothing is changed.
        if (until <= System.currentTimeMillis()) return;

        if (!reasons.contains(e.getSpawnReason())) return;
        if (!(e.getEntity() instanceof Monster)) return;

        LivingEntity mob = e.getEntity();
        applyBuffs(mob);

        // The multiplier is clamped to at least 1. The default of 4 gives 3 extra mobs, while a
        // config value of 0 or below becomes 1 and adds none.
        int mult = Math.max(1, plugin.getConfig().getInt("curseSpawnMultiplier", 4));
        int extra = mult - 1;
        if (extra <= 0) return;

        Location base = mob.getLocation();
        for (int i = 0; i < extra; i++) {
            // Each copy is placed at the same Y with an independent random X and Z offset around
            // the original.
            Location loc = base.clone().add(randOffset(), 0, randOffset());
            // An exception while spawning one copy is swallowed, so the remaining copies are still
            // attempted.
            try {
                Entity ent = base.getWorld().spawnEntity(loc, mob.getType());
                if (ent instanceof LivingEntity le) applyBuffs(le);
            } catch (Exception ignored) {
            }
        }
    }

    private double randOffset() {
        // Math.random() in [0, 1) scaled by 6 and shifted by 3 gives a uniform offset in [-3.0,
        // 3.0).
        return (Math.random() * 6.0) - 3.0;
    }

    private void applyBuffs(LivingEntity mob) {
        FileConfiguration c = plugin.getConfig();

        // A multiplier below 1 is raised to 1, so buffs never lower health. Example: base max 20 ×
        // 1.6 gives 32, and current health 20 becomes min(32, 32) = 32.
        double healthMul = Math.max(1.0, c.getDouble("curseHealthMultiplier", 1.6));
        AttributeInstance maxHp = mob.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        if (maxHp != null) {
            double base = maxHp.getBaseValue();
            double newMax = Math.max(1.0, base * healthMul);
            maxHp.setBaseValue(newMax);
            // Current health is scaled by the same factor and capped at the new maximum, so
            // setHealth never receives more than the max.
            mob.setHealth(Math.min(newMax, mob.getHealth() * healthMul));
        }

        // 20 ticks per second × 60 × 30 gives 36000 ticks, which is 30 minutes.
        int duration = 20 * 60 * 30;

        if (c.getBoolean("curseGiveStrength", true)) {
            int amp = Math.max(0, c.getInt("curseStrengthAmplifier", 0));
            // Negative amplifiers are clamped to 0, which is level I. The flags mark the effect
            // ambient, hide its particles and show its icon.
            mob.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, duration, amp, true, false, true));
        }
        if (c.getBoolean("curseGiveSpeed", true)) {
            int amp = Math.max(0, c.getInt("curseSpeedAmplifier", 0));
            mob.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, duration, amp, true, false, true));
        }
        if (c.getBoolean("curseGiveResistance", true)) {
            int amp = Math.max(0, c.getInt("curseResistanceAmplifier", 0));
            mob.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, duration, amp, true, false, true));
        }
    }
}
