// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public record Block(Material getType, Location getLocation) {

    public World getWorld() {
        return getLocation.getWorld();
    }

    public Collection<ItemStack> getDrops() {
        // Drops one item of the block's own type.
        return List.of(new ItemStack(getType));
    }
}
