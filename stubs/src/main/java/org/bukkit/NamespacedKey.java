// Stand-in for the Bukkit API.
package org.bukkit;

public record NamespacedKey(String getKey) {

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey(key);
    }

    @Override
    public String toString() {
        // Always prefixes minecraft, as no namespace is stored.
        return "minecraft:" + getKey;
    }
}
