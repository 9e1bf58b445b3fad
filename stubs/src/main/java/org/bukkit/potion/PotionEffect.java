// Stand-in for the Bukkit API.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles,
                           boolean icon) {

    @Override
    public String toString() {
        // Prints only the type name.
        return type.toString();
    }
}
