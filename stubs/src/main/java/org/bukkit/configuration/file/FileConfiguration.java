// Stand-in of the server API: YAML whose dotted paths are nested maps; defaults fill missing ones.
package org.bukkit.configuration.file;

import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Map<String, Object> root = new LinkedHashMap<>();
    private boolean copyDefaults;

    /**
     * Bukkit's FileConfiguration has no constructor taking text; text is read with loadFromString.
     */
    public FileConfiguration(String yaml) {
        root.putAll(Objects.requireNonNullElse(new Yaml().<Map<String, Object>>load(yaml), Map.of()));
    }

    public String saveToString() {
        if (copyDefaults)
            defaults.forEach((path, value) -> set(path, get(path)));
        return new Yaml().dumpAsMap(root);
    }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean value) { copyDefaults = value; }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\."))
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node != null ? node : defaults.get(path);
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) {
        // Bukkit's getStringList skips non-string, non-primitive elements; here every element,
        // null included, becomes a string.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++)
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }
}
