/*
 * Runs a shared server-wide challenge in which all players together must earn every non-recipe
 * advancement before a configured deadline. onEnable loads the stats and advancement stores,
 * stamps the start time once, registers this class and the curse listener, and schedules update
 * every 20 ticks. The event handlers only bump shared counters or record advancement keys. update
 * compares the recorded count with the server's total and the time left, settles a win or loss at
 * most once, and redraws the sidebar. A win stores an ore-multiplier deadline that onBlockBreak
 * reads, and a loss stores a punishment deadline.
 */
package me.yourname.trapoevent;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.Advancement;
import org.bukkit.block.Block;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class TrapoEventPlugin extends JavaPlugin implements Listener {

    private GlobalStats stats;
    private GlobalAdvStore advStore;
    private Sidebar sidebar;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        stats = new GlobalStats(this);
        stats.load();
        advStore = new GlobalAdvStore(this);
        advStore.load();
        // Only an unset (zero) start time is stamped, so restarts keep counting down from the
        // first enable; the stats must be loaded before this check.
        if (stats.getLong(GlobalStats.KEY_START_MS) == 0) {
            stats.setLong(GlobalStats.KEY_START_MS, System.currentTimeMillis());
        }

        sidebar = new Sidebar(getConfig().getString("sidebarTitle", "&6&lTrapoEvent"));
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getPluginManager().registerEvents(new CurseMobListener(this, stats), this);
        Bukkit.getScheduler().runTaskTimer(this, this::update, 0L, 20L);
    }

    @Override
    public void onDisable() {
        stats.save();
        advStore.save();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        sidebar.applyTo(e.getPlayer());
    }

    @EventHandler
    public void onAdvancement(PlayerAdvancementDoneEvent e) {
        NamespacedKey key = e.getAdvancement().getKey();
        // Recipes are skipped here and also in update's total, so done and total count the same
        // kind of key.
        if (!isRecipe(key)) {
            advStore.add(key.toString());
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        stats.addLong(GlobalStats.KEY_DEATHS, 1);
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        if (e.getEntity() instanceof Monster && e.getEntity().getKiller() != null) {
            stats.addLong(GlobalStats.KEY_MOBS_KILLED, 1);
        }
    }

    /**
     * MONITOR with ignoreCancelled runs after other handlers and skips cancelled breaks, so no ore
     * is doubled for a block that stays in place.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        Block b = e.getBlock();
        boolean active = stats.getLong(GlobalStats.KEY_ORE_MULT_UNTIL_MS) > System.currentTimeMillis();
        if (!active || !b.getType().name().endsWith("_ORE")) return;

        // Each drop is spawned twice more besides the block's own drop; for example, one iron ore
        // yields two extra items.
        for (ItemStack item : b.getDrops()) {
            b.getWorld().dropItemNaturally(b.getLocation(), item);
            b.getWorld().dropItemNaturally(b.getLocation(), item);
        }
    }

    private boolean isRecipe(NamespacedKey key) {
        return key.getKey().startsWith("recipes/");
    }

    private void update() {
        long now = System.currentTimeMillis();
        int total = 0;
        for (Iterator<Advancement> it = Bukkit.advancementIterator(); it.hasNext(); ) {
            if (!isRecipe(it.next().getKey())) total++;
        }
        int done = advStore.getDoneCount();
        // An int of minutes times 60_000L is computed in long, so the 10080-minute default gives
        // 604,800,000 ms with no int overflow.
        long duration = getConfig().getInt("eventDurationMinutes", 10080) * 60_000L;
        long remaining = stats.getLong(GlobalStats.KEY_START_MS) + duration - now;

        boolean win = done >= total;
        // KEY_ENDED makes this block run only once; when the goal is met and time is also up in
        // the same run, win is chosen.
        if (!stats.getBool(GlobalStats.KEY_ENDED) && (win || remaining <= 0)) {
            long until = now + getConfig().getInt(win ? "rewardDurationMinutes" : "curseDurationMinutes", 60) * 60_000L;
            stats.setBool(GlobalStats.KEY_ENDED, true);
            stats.setBool(win ? GlobalStats.KEY_RESULT_WIN : GlobalStats.KEY_RESULT_LOSS, true);
            stats.setLong(win ? GlobalStats.KEY_ORE_MULT_UNTIL_MS : GlobalStats.KEY_PUNISH_UNTIL_MS, until);
            if (win) {
                stats.setLong(GlobalStats.KEY_REWARD_UNTIL_MS, until);
            }
            stats.save();
        }

        boolean ended = stats.getBool(GlobalStats.KEY_ENDED);
        // After the end the countdown shows 0 instead of a negative remaining time.
        sidebar.updateAll(ended ? 0 : remaining, done, total,
                stats.getLong(GlobalStats.KEY_DEATHS), stats.getLong(GlobalStats.KEY_MOBS_KILLED),
                stats.getLong(GlobalStats.KEY_ORE_MULT_UNTIL_MS), stats.getLong(GlobalStats.KEY_PUNISH_UNTIL_MS),
                ended, stats.getBool(GlobalStats.KEY_RESULT_WIN), stats.getBool(GlobalStats.KEY_RESULT_LOSS));
    }
}
