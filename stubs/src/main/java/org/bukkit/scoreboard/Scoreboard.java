// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {

    final Map<String, Integer> scores = new HashMap<>();
    Objective sidebar;

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        // Ignores name and criteria; no duplicate-name error.
        return new Objective(this, displayName);
    }

    public Objective getObjective(DisplaySlot slot) {
        return sidebar;
    }

    public Set<String> getEntries() {
        return scores.keySet();
    }

    public void resetScores(String entry) {
        scores.remove(entry);
    }
}
