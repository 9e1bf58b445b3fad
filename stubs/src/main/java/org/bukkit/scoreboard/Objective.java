// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public record Objective(Scoreboard board, String getDisplayName) {

    public void setDisplaySlot(DisplaySlot slot) {
        board.sidebar = this;
    }

    public Score getScore(String entry) {
        // Scores are shared board-wide, not per objective.
        return new Score(board.scores, entry);
    }
}
