// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(File file) {
        try {
            Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
            if (read != null) values.putAll(read);
        } catch (IOException ignored) {
        }
    }

    public String getString(String path, String def) {
        return (String) values.getOrDefault(path, def);
    }

    public int getInt(String path, int def) {
        // A non-number value throws here, while Bukkit falls back to the default.
        return ((Number) values.getOrDefault(path, def)).intValue();
    }

    public double getDouble(String path, double def) {
        return ((Number) values.getOrDefault(path, def)).doubleValue();
    }

    public boolean getBoolean(String path, boolean def) {
        return (Boolean) values.getOrDefault(path, def);
    }
}
