/*
 * Holds a set of unique string keys in memory and persists it as a JSON array in global_done.json
 * inside the plugin data folder. load merges the file into the set without clearing it first, and
 * save overwrites the file with the whole set. Neither runs on its own, so callers choose when to
 * read and write. Read and write failures are only logged as warnings.
 */
package me.yourname.trapoevent;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.plugin.java.JavaPlugin;

public class GlobalAdvStore {

    private final JavaPlugin plugin;
    private final File file;
    private final Set<String> done = new HashSet<>();

    public GlobalAdvStore(JavaPlugin plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "global_done.json");
        plugin.getDataFolder().mkdirs();
    }

    /**
     * Returns true only when the key was new, which lets callers act once per key.
     */
    public boolean add(String key) {
        return done.add(key);
    }

    public void addAll(Collection<String> keys) {
        done.addAll(keys);
    }

    public int getDoneCount() {
        return done.size();
    }

    public Set<String> getAllDoneKeys() {
        // Read-only view backed by the live set, so later additions show through it.
        return Collections.unmodifiableSet(done);
    }

    public void load() {
        if (!file.exists()) return;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonElement el = JsonParser.parseReader(r);
            // A non-array root is ignored, and non-primitive elements are skipped. Numbers and
            // booleans are kept in their string form.
            if (!el.isJsonArray()) return;
            for (JsonElement e : el.getAsJsonArray()) {
                if (!e.isJsonPrimitive()) continue;
                done.add(e.getAsString());
            }
        } catch (Exception ex) {
            plugin.getLogger().warning("Failed to load global_done.json: " + ex.getMessage());
        }
    }

    public void save() {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            JsonArray arr = new JsonArray();
            // HashSet iteration order is not fixed, so sorting keeps the file content stable for
            // an equal set.
            List<String> sorted = done.stream().sorted().collect(Collectors.toList());
            for (String s : sorted) arr.add(s);

            new GsonBuilder().setPrettyPrinting().create().toJson(arr, w);
        } catch (Exception ex) {
            plugin.getLogger().warning("Failed to save global_done.json: " + ex.getMessage());
        }
    }
}
