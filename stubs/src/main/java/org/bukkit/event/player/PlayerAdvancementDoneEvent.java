// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.advancement.Advancement;

public record PlayerAdvancementDoneEvent(Advancement getAdvancement) {
}
