// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {

    private final List<LivingEntity> entities = new ArrayList<>();
    private final List<ItemStack> items = new ArrayList<>();

    public List<LivingEntity> getLivingEntities() {
        return entities;
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        LivingEntity e = type == EntityType.ZOMBIE ? new Monster(type, loc) : new LivingEntity(type, loc);
        entities.add(e);
        return e;
    }

    public List<ItemStack> getDroppedItems() {
        return items;
    }

    /**
     * Only records the item; location ignored, no entity spawned.
     */
    public void dropItemNaturally(Location loc, ItemStack item) {
        items.add(item);
    }
}
