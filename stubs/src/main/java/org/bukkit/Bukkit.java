// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;
import java.util.stream.Stream;

import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    /**
     * Fixed five keys, unlike a real server, which iterates every loaded advancement.
     */
    private static final List<Advancement> advancements = Stream.of(
            "story/root", "story/mine_stone", "story/smelt_iron", "nether/root", "recipes/misc/stick"
    ).map(k -> new Advancement(NamespacedKey.minecraft(k))).toList();
    private static List<Player> players;
    private static PluginManager pluginManager;
    private static BukkitScheduler scheduler;

    public static void start() {
        players = new ArrayList<>();
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
    }

    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static Collection<Player> getOnlinePlayers() {
        return players;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static Iterator<Advancement> advancementIterator() {
        return advancements.iterator();
    }
}
