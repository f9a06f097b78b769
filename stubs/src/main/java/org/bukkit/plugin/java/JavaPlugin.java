// Stand-in of the server API.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Path configFile;
    private FileConfiguration config;

    // called by the stand-in server
    public void init(Set<String> commands, Path dataFolder) {
        commands.forEach(command -> this.commands.put(command, new PluginCommand()));
        configFile = dataFolder.resolve("config.yml");
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return Bukkit.getServer(); }

    public Logger getLogger() { return Bukkit.getLogger(); }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void saveDefaultConfig() {
        io(() -> Files.exists(configFile) ? null : Files.copy(getClass().getResourceAsStream("/config.yml"),
                Files.createDirectories(configFile.getParent()).resolve("config.yml")));
    }

    public FileConfiguration getConfig() {
        // A missing config.yml throws here, unlike Bukkit, which yields an empty configuration
        // with the jar's config.yml as defaults.
        return config != null ? config : (config = new FileConfiguration(io(() -> Files.readString(configFile))));
    }

    /**
     * A write failure throws, where Bukkit logs it instead.
     */
    public void saveConfig() { io(() -> Files.writeString(configFile, getConfig().saveToString())); }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
