/*
 * Drives the plugin through the console-style Main server, feeding it command lines and checking
 * the text it prints and the files it writes under a temporary plugins folder. Each Main enables
 * the plugin afresh over that folder, so a second Main in one test checks what was persisted. The
 * tests cover server-wide counting and a restart, a broken stats file, the win path with extra ore
 * drops, and the loss path with cursed natural monsters.
 */
package me.yourname.trapoevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrapoEventTest {

    @TempDir
    File plugins;

    private String run(Main server, String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(server.run(line));
        }
        // The countdown line depends on the clock, so it is cut out to let boards from two runs
        // compare equal.
        return out.toString().replaceAll("До конца: .*", "");
    }

    private Path data(String name) throws Exception {
        return Files.createDirectories(plugins.toPath().resolve("TrapoEvent")).resolve(name);
    }

    @Test
    void sidebarCountsServerWideAndSurvivesRestart() throws Exception {
        Main server = new Main(plugins);
        // The expected 2/4 comes from skipping the recipe and counting story/root from two players
        // only once; the cow kill is not a monster kill.
        String board = run(server, "join Al", "join Bo", "die Al", "kill Bo ZOMBIE", "kill Bo COW", "adv Al story/root",
                "adv Bo story/root", "adv Bo nether/root", "adv Al recipes/misc/stick", "tick 20", "board Al");
        assertTrue(board.matches("(?s)TrapoEvent\n.*ПРОЦЕССЕ.*Ачивки: 2/4.*Смертей: 1.*Убито мобов: 1.*"), board);
        assertTrue(Files.exists(data("config.yml")));
        server.stop();
        assertEquals(board, run(new Main(plugins), "join Al", "tick 20", "board Al"));
    }

    @Test
    void brokenStatsJsonLeavesCountersAtZero() throws Exception {
        Files.writeString(data("stats.json"), "not json");
        String board = run(new Main(plugins), "join Al", "die Al", "tick 20", "board Al");
        assertTrue(board.contains("Смертей: 1") && board.contains("Убито мобов: 0"), board);
    }

    @Test
    void winOpensOreReward() throws Exception {
        Main server = new Main(plugins);
        String out = run(server, "join Al", "adv Al story/root", "adv Al story/mine_stone", "adv Al story/smelt_iron",
                "adv Al nether/root", "tick 20", "board Al", "mine Al STONE");
        assertTrue(out.contains("ПОБЕДА") && out.contains("x3 руды") && !out.contains("STONE"), out);
        // The mined block drops nothing itself in this server, so these two lines are the plugin's
        // extra drops.
        assertEquals("IRON_ORE\nIRON_ORE\n", run(server, "mine Al IRON_ORE"));
        // A NORMAL handler cancels every break, so the MONITOR handler, which skips cancelled
        // events, must drop nothing.
        org.bukkit.Bukkit.getPluginManager().registerEvents(new org.bukkit.event.Listener() {
            @org.bukkit.event.EventHandler
            public void protect(org.bukkit.event.block.BlockBreakEvent e) {
                e.setCancelled(true);
            }
        }, null);
        assertEquals("", run(server, "mine Al IRON_ORE"));
    }

    @Test
    void lossOpensCurseOnNaturalMonsters() throws Exception {
        // A zero duration puts the deadline at the start, so the first update declares a loss.
        Files.writeString(data("config.yml"), "eventDurationMinutes: 0");
        Main server = new Main(plugins);
        String board = run(server, "join Al", "tick 20", "board Al");
        assertTrue(board.contains("ПРОИГРЫШ") && board.contains("Проклятие: активно"), board);
        assertTrue(Files.readString(data("stats.json")).contains("\"event_result_loss\": true"));
        assertEquals("ZOMBIE 32.0/32.0 [STRENGTH, SPEED, RESISTANCE]\n".repeat(4), run(server, "spawn ZOMBIE NATURAL"));
        String out = run(server, "spawn ZOMBIE SPAWNER", "spawn COW NATURAL");
        assertTrue(out.endsWith("]\nZOMBIE 20.0/20.0 []\nCOW 20.0/20.0 []\n"), out);
    }
}
