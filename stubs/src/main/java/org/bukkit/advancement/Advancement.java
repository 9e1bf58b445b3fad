// Stand-in for the Bukkit API.
package org.bukkit.advancement;

import org.bukkit.NamespacedKey;

public record Advancement(NamespacedKey getKey) {
}
