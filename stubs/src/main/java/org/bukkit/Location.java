// Stand-in for the Bukkit API.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {

    /**
     * Returns a new location; Bukkit's add changes this one.
     */
    public Location add(double dx, double dy, double dz) {
        return new Location(getWorld, x + dx, y + dy, z + dz);
    }

    @Override
    public Location clone() {
        return this;
    }
}
