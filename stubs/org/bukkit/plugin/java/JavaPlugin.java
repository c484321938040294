// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Path configFile;
    private FileConfiguration config;

    public void init(Server server, String dataFolder) {
        this.server = server;
        configFile = Path.of(dataFolder, "config.yml");
    }

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.commands.get(name); }

    /**
     * Bukkit's plugin logger adds a plugin-name prefix, but this one prints bare messages.
     */
    public Logger getLogger() {
        return new Logger(null, null) {
            public void log(LogRecord record) { System.out.println(record.getMessage()); }
        };
    }

    public void saveDefaultConfig() {
        configFile.getParent().toFile().mkdirs();
        try {
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try {
            // A missing file throws here, whereas Bukkit would give an empty configuration with
            // the jar's config.yml as defaults.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
