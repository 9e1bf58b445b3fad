// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * No cancel flag, unlike Bukkit's cancellable event.
 */
public record CreatureSpawnEvent(LivingEntity getEntity, SpawnReason getSpawnReason) {

    public enum SpawnReason {
        NATURAL, CHUNK_GEN, PATROL, REINFORCEMENTS, SPAWNER
    }
}
