// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;

public class World {

    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        Entity e = type.getEntityClass() == Monster.class ? new Monster(type, loc) : new LivingEntity(type, loc);
        entities.add(e);
        return e;
    }
}
