// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private static final List<Player> players = new ArrayList<>();

    private Bukkit() {
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players;
    }
}
