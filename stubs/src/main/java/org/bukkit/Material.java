// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    STONE, COAL_ORE, IRON_ORE
}
