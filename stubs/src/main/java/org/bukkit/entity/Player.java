// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity {

    private Scoreboard scoreboard;

    public Player(Location location) {
        super(EntityType.PLAYER, location);
    }

    public Scoreboard getScoreboard() {
        // Null until set; Bukkit gives the server's main scoreboard.
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
