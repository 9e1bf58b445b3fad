// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE(Monster.class, 20), SKELETON(Monster.class, 20), CREEPER(Monster.class, 20),
    COW(LivingEntity.class, 10), PIG(LivingEntity.class, 10), PLAYER(Player.class, 20);

    private final Class<? extends Entity> entityClass;
    final double maxHealth;

    EntityType(Class<? extends Entity> entityClass, double maxHealth) {
        this.entityClass = entityClass;
        this.maxHealth = maxHealth;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
