// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Scoreboard {

    final Map<String, Integer> scores = new HashMap<>();
    final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        return new Objective(this, displayName);
    }

    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    public Set<String> getEntries() {
        return scores.keySet();
    }

    public void resetScores(String entry) {
        scores.remove(entry);
    }
}
