// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> timers = new LinkedHashMap<>();
    private long ticks;

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Ignores delay; first run at tick period.
        timers.put(task, period);
    }

    public void tick() {
        ticks++;
        timers.forEach((task, period) -> {
            if (ticks % period == 0) task.run();
        });
    }
}
