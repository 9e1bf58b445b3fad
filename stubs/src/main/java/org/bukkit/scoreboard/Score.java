// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.Map;

public record Score(Map<String, Integer> scores, String entry) {

    public int getScore() {
        return scores.getOrDefault(entry, 0);
    }

    public void setScore(int score) {
        scores.put(entry, score);
    }
}
