// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public class Objective {

    private final Scoreboard board;
    private final String displayName;

    Objective(Scoreboard board, String displayName) {
        this.board = board;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        board.slots.put(slot, this);
    }

    public Score getScore(String entry) {
        return new Score(board, entry);
    }
}
