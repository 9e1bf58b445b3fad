// Stand-in for the Minecraft server and its console.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.advancement.*;
import org.bukkit.attribute.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Main {

    private final World world = new World();
    private final Location spot = new Location(world, 0, 64, 0);
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Main(File pluginsFolder) throws Exception {
        Map<String, String> desc = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
        Bukkit.start();
        plugin = (JavaPlugin) Class.forName(desc.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, desc.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Main server = new Main(new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            System.out.print(server.run(line));
        }
        server.stop();
    }

    public void stop() {
        plugin.onDisable();
    }

    public String run(String line) {
        String[] a = line.split("\\s+");
        StringBuilder out = new StringBuilder();
        switch (a[0]) {
            case "join" -> {
                Bukkit.getOnlinePlayers().add(player(a[1]));
                call(new PlayerJoinEvent(player(a[1])));
            }
            case "adv" -> call(new PlayerAdvancementDoneEvent(new Advancement(NamespacedKey.minecraft(a[2]))));
            case "die" -> call(new PlayerDeathEvent(player(a[1])));
            case "kill" -> {
                // The mob is removed before the death event, with no damage or drops; only the
                // killer is set.
                LivingEntity mob = (LivingEntity) world.spawnEntity(spot, EntityType.valueOf(a[2]));
                world.getLivingEntities().remove(mob);
                mob.setKiller(player(a[1]));
                call(new EntityDeathEvent(mob));
            }
            case "spawn" -> {
                LivingEntity mob = (LivingEntity) world.spawnEntity(spot, EntityType.valueOf(a[1]));
                call(new CreatureSpawnEvent(mob, CreatureSpawnEvent.SpawnReason.valueOf(a[2])));
                for (LivingEntity m : world.getLivingEntities()) {
                    out.append(String.format("%s %.1f/%.1f %s%n", m.getType(), m.getHealth(),
                            m.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue(), m.getActivePotionEffects()));
                }
            }
            case "mine" -> {
                world.getDroppedItems().clear();
                // The block never breaks and drops nothing itself; only items that plugins drop
                // reach the output.
                call(new BlockBreakEvent(new Block(Material.valueOf(a[2]), spot)));
                world.getDroppedItems().forEach(i -> out.append(i.getType()).append('\n'));
            }
            case "tick" -> {
                // Runs the scheduler a given number of ticks at once, with no real clock.
                for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                    Bukkit.getScheduler().tick();
                }
            }
            case "board" -> {
                Scoreboard board = player(a[1]).getScoreboard();
                Objective obj = board.getObjective(DisplaySlot.SIDEBAR);
                out.append(obj.getDisplayName()).append('\n');
                board.getEntries().stream().sorted(Comparator.comparingInt(e -> -obj.getScore(e).getScore()))
                        .forEach(e -> out.append(e).append('\n'));
            }
        }
        return out.toString().replaceAll("\u00a7.", "");
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(spot));
    }

    private void call(Object event) {
        Bukkit.getPluginManager().callEvent(event);
    }
}
