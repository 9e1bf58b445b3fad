/*
 * Owns one private scoreboard with a sidebar objective and redraws the event status onto it as
 * text lines. applyTo has to be called for each player who should see it. updateAll and updateOne
 * rebuild every line from the values passed in, and because the board is shared, one redraw shows
 * to everyone it was applied to. updateAll repeats the same redraw once per online player. Each
 * line becomes a score entry, ordered top to bottom by descending score.
 */
package me.yourname.trapoevent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Sidebar {

    private final Scoreboard board;
    private final Objective obj;

    public Sidebar(String title) {
        ScoreboardManager mgr = Bukkit.getScoreboardManager();
        if (mgr == null) throw new IllegalStateException("ScoreboardManager is null");
        this.board = mgr.getNewScoreboard();
        // The dummy criterion means scores change only through setScore here and never through
        // game statistics.
        this.obj = board.registerNewObjective("trapo_sidebar", "dummy", color(title));
        this.obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    }

    public void applyTo(Player p) {
        p.setScoreboard(board);
    }

    public void updateAll(
            long remainingMs,
            int advDone,
            int advTotal,
            long deaths,
            long mobsKilled,
            long oreMultUntilMs,
            long punishUntilMs,
            boolean ended,
            boolean win,
            boolean loss
    ) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            updateOne(p, remainingMs, advDone, advTotal, deaths, mobsKilled, oreMultUntilMs, punishUntilMs, ended, win, loss);
        }
    }

    public void updateOne(
            Player p,
            long remainingMs,
            int advDone,
            int advTotal,
            long deaths,
            long mobsKilled,
            long oreMultUntilMs,
            long punishUntilMs,
            boolean ended,
            boolean win,
            boolean loss
    ) {
        // Entries are keyed by their text, so every old entry is cleared first; otherwise a
        // changed line would linger beside its replacement. The entries are copied into a HashSet
        // before resetting so the board's set is not iterated while it changes.
        for (String entry : new HashSet<>(board.getEntries())) board.resetScores(entry);

        String timer = formatDuration(remainingMs);
        long now = System.currentTimeMillis();
        // Each bonus counts as active only while its deadline is later than the current time.
        boolean rewardActive = oreMultUntilMs > now;
        boolean punishActive = punishUntilMs > now;

        String outcome;
        if (!ended) outcome = ChatColor.YELLOW + "В ПРОЦЕССЕ";
        else if (win) outcome = ChatColor.GREEN + "ПОБЕДА";
        else if (loss) outcome = ChatColor.RED + "ПРОИГРЫШ";
        else outcome = ChatColor.GRAY + "ЗАВЕРШЕНО";

        List<String> lines = new ArrayList<>();
        lines.add(ChatColor.GRAY + "──────────────");
        lines.add(ChatColor.YELLOW + "[ " + ChatColor.WHITE + "Ивент" + ChatColor.YELLOW + " ]");
        lines.add(ChatColor.AQUA + "⏳ " + ChatColor.GRAY + "До конца: " + ChatColor.WHITE + timer);
        lines.add(ChatColor.GOLD + "🏁 " + ChatColor.GRAY + "Исход: " + outcome);
        lines.add("");
        lines.add(ChatColor.YELLOW + "[ " + ChatColor.WHITE + "Прогресс" + ChatColor.YELLOW + " ]");
        lines.add(ChatColor.GREEN + "✔ " + ChatColor.GRAY + "Ачивки: " + ChatColor.WHITE + advDone + ChatColor.GRAY + "/" + ChatColor.WHITE + advTotal);
        lines.add("");
        lines.add(ChatColor.YELLOW + "[ " + ChatColor.WHITE + "Статистика" + ChatColor.YELLOW + " ]");
        lines.add(ChatColor.RED + "☠ " + ChatColor.GRAY + "Смертей: " + ChatColor.WHITE + deaths);
        lines.add(ChatColor.GREEN + "⚔ " + ChatColor.GRAY + "Убито мобов: " + ChatColor.WHITE + mobsKilled);

        // The effects section appears only once the event has ended. If both deadlines are still
        // ahead, the reward line wins over the curse line.
        if (ended) {
            lines.add("");
            lines.add(ChatColor.YELLOW + "[ " + ChatColor.WHITE + "Эффекты" + ChatColor.YELLOW + " ]");
            if (rewardActive) {
                lines.add(ChatColor.AQUA + "✨ " + ChatColor.GRAY + "Бонус: " + ChatColor.WHITE + "x3 руды");
            } else if (punishActive) {
                lines.add(ChatColor.DARK_RED + "☁ " + ChatColor.GRAY + "Проклятие: " + ChatColor.RED + "активно");
            } else {
                lines.add(ChatColor.GRAY + "—");
            }
        }

        lines.add(ChatColor.GRAY + "──────────────");
        setLines(lines);
    }

    private void setLines(List<String> lines) {
        // The sidebar holds at most 15 lines, and any extra trailing lines are dropped. This
        // method builds exactly 15 when ended and 12 otherwise.
        if (lines.size() > 15) lines = lines.subList(0, 15);

        // Scores count down from the line count, so the first line gets the highest score and sits
        // at the top. With 12 lines, the scores run from 12 down to 1.
        int score = lines.size();
        int idx = 0;
        for (String raw : lines) {
            String entry = makeUnique(color(raw), idx++);
            obj.getScore(entry).setScore(score--);
        }
    }

    // Appends a distinct color code so identical lines become distinct scoreboard entries
    private String makeUnique(String s, int idx) {
        ChatColor[] colors = ChatColor.values();
        // idx modulo the number of ChatColor constants picks the suffix, so that many lines in a
        // row get distinct endings. The RESET before the suffix is followed by no text, so the
        // suffix does not change what is visible.
        String suffix = colors[idx % colors.length].toString();

        String out = s;
        // An empty line is replaced by a single space before the suffix is added.
        if (out.isEmpty()) out = " ";
        return out + ChatColor.RESET + suffix;
    }

    private String color(String s) {
        // Null becomes an empty string, and '&' color codes are translated into Minecraft
        // section-sign codes.
        return ChatColor.translateAlternateColorCodes('&', s == null ? "" : s);
    }

    private String formatDuration(long ms) {
        // Zero or negative remaining time is shown as 00:00:00.
        if (ms <= 0) return "00:00:00";

        long totalSec = ms / 1000L;

        long days = totalSec / 86400L;
        long rem = totalSec % 86400L;

        long hours = rem / 3600L;
        rem %= 3600L;

        long mins = rem / 60L;
        long secs = rem % 60L;

        // Example: 90061000 ms is 90061 s, which is 1 day plus 3661 s, giving "1d 01:01:01". Under
        // a day, the day part is left out.
        if (days > 0) {
            return String.format("%dd %02d:%02d:%02d", days, hours, mins, secs);
        }
        return String.format("%02d:%02d:%02d", hours, mins, secs);
    }
}
