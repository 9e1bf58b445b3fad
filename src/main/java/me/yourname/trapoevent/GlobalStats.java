package me.yourname.trapoevent;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Key-value event state saved as one JSON object in stats.json. Keys read from the file are kept
 * even if nothing here uses them.
 */
public class GlobalStats {

    public static final String KEY_START_MS = "event_start_ms";
    public static final String KEY_ENDED = "event_ended";
    public static final String KEY_RESULT_WIN = "event_result_win";
    public static final String KEY_RESULT_LOSS = "event_result_loss";

    public static final String KEY_DEATHS = "deaths_total";
    public static final String KEY_MOBS_KILLED = "mobs_killed_total";

    public static final String KEY_REWARD_UNTIL_MS = "reward_until_ms";
    public static final String KEY_ORE_MULT_UNTIL_MS = "ore_mult_until_ms";

    public static final String KEY_PUNISH_UNTIL_MS = "punish_until_ms";

    private final JavaPlugin plugin;
    private final File file;
    private final Map<String, JsonElement> data = new HashMap<>();

    public GlobalStats(JavaPlugin plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "stats.json");
        plugin.getDataFolder().mkdirs();
    }

    /**
     * A missing key counts as 0, so the first add just stores the amount.
     */
    public void addLong(String key, long amount) {
        setLong(key, getLong(key) + amount);
    }

    /**
     * Missing, non-primitive or unparsable values read as 0, so any "until" timestamp defaults to
     * the past.
     */
    public long getLong(String key) {
        JsonElement el = data.get(key);
        if (el == null || !el.isJsonPrimitive()) return 0L;
        try {
            return el.getAsLong();
        } catch (Exception ignored) {
            return 0L;
        }
    }

    public void setLong(String key, long value) {
        data.put(key, new JsonPrimitive(value));
    }

    /**
     * Missing or non-primitive values read as false.
     */
    public boolean getBool(String key) {
        JsonElement el = data.get(key);
        if (el == null || !el.isJsonPrimitive()) return false;
        try {
            return el.getAsBoolean();
        } catch (Exception ignored) {
            return false;
        }
    }

    public void setBool(String key, boolean value) {
        data.put(key, new JsonPrimitive(value));
    }

    /**
     * Merges over the current map. If the root is not an object, getAsJsonObject throws, the error
     * is logged and nothing is loaded.
     */
    public void load() {
        if (!file.exists()) return;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
            for (String k : obj.keySet()) data.put(k, obj.get(k));
        } catch (Exception ex) {
            plugin.getLogger().warning("Failed to load stats.json: " + ex.getMessage());
        }
    }

    /**
     * Writes every entry on each call, including ones set since load.
     */
    public void save() {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            JsonObject obj = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) obj.add(e.getKey(), e.getValue());
            new GsonBuilder().setPrettyPrinting().create().toJson(obj, w);
        } catch (Exception ex) {
            plugin.getLogger().warning("Failed to save stats.json: " + ex.getMessage());
        }
    }
}
