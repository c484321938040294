/*
 * Replaces the server's default join and quit announcements with broadcasts built from
 * configurable templates, and provides a join command that shows plugin info, shows status to
 * admins and reloads settings. On enable it writes the default config if absent, caches the loaded
 * configuration, registers itself as the event listener, attaches the tab completer and creates
 * the admin permission. Both event handlers and the command read the cached configuration, so a
 * reload must reassign it for new values to take effect.
 */
package com.telverel.newJoinMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;

public final class NewJoinMessages extends JavaPlugin implements Listener {
    /**
     * Assigned in onEnable and replaced by the reload subcommand, which means handlers always read
     * the most recently loaded settings.
     */
    private FileConfiguration config;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        config = getConfig();
        getServer().getPluginManager().registerEvents(this, this);
        
        // getCommand returns null when the command is not declared in the plugin descriptor, so
        // the guard avoids a NullPointerException at startup.
        if (getCommand("join") != null) {
            getCommand("join").setTabCompleter(new JoinTabCompleter());
        }

        // Register the newjoin.admin permission if it is not already defined.
        if (getServer().getPluginManager().getPermission("newjoin.admin") == null) {
            // PermissionDefault.OP grants this node to server operators unless a permissions
            // plugin says otherwise.
            Permission perm = new Permission("newjoin.admin", "Allows the player to view the status of the plugin", PermissionDefault.OP);
            getServer().getPluginManager().addPermission(perm);
        }

        getLogger().info("New Join Messages Enabled");
        getLogger().info("Thank you for using Brightwave's Join Messages Plugin");
    }

    @Override
    public void onDisable() {
        getLogger().info("New Join Messages Disabled");
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // A missing "enabled" key counts as true; when it is false the handler returns early and
        // the server's own join message is left in place.
        if (!config.getBoolean("enabled", true)) return;
        
        // Nulling the vanilla message prevents it from appearing alongside the custom broadcast.
        event.setJoinMessage(null); // Suppress the default join message

        String player = event.getPlayer().getName();
        String template = config.getString("join-message", "&7[&a&l+&7] &b%player% &7joined the server.");
        Bukkit.broadcastMessage(format(template, player));
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Same rule as the join handler: disabled means the default quit message is kept.
        if (!config.getBoolean("enabled", true)) return;
        
        event.setQuitMessage(null); // Suppress the default quit message

        String player = event.getPlayer().getName();
        String template = config.getString("leave-message", "&7[&c&l-&7] &b%player% &7left the server.");
        Bukkit.broadcastMessage(format(template, player));
    }

    /**
     * Replaces every %player% occurrence, then turns & codes into colour codes; for example
     * "&b%player% joined" with player Steve becomes aqua "Steve joined". A null template yields an
     * empty string.
     */
    private String format(String template, String player) {
        if (template == null) return "";
        String replaced = template.replace("%player%", player);
        return ChatColor.translateAlternateColorCodes('&', replaced);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit print the command's declared usage.
        if (!command.getName().equalsIgnoreCase("join")) return false;

        if (args.length == 0) {
            // Plugin info for everyone; the status line only for admins
            sender.sendMessage(ChatColor.YELLOW + "New Join Messages v1");
            sender.sendMessage(ChatColor.YELLOW + "Created by Brightwave");
            
            if (sender.hasPermission("newjoin.admin")) {
                if (config.getBoolean("enabled", true)) {
                    sender.sendMessage(ChatColor.GREEN + "NewJoinMessages is currently enabled!");
                } else if (!config.getBoolean("enabled", true)) {
                    sender.sendMessage(ChatColor.RED + "NewJoinMessages is currently disabled!");
                }
            }
            return true;
        }

        // Any other first argument, matched case-insensitively, falls through to the usage line.
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("newjoin.admin")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to reload the join messages.");
                return true;
            }
            
            // Writing defaults first recreates the file if it was deleted, and reloadConfig then
            // rereads it from disk.
            saveDefaultConfig();
            reloadConfig();
            // getConfig returns a fresh object after reloadConfig, so the cached field must be
            // reassigned.
            config = getConfig();
            sender.sendMessage(ChatColor.GREEN + "NewJoinMessages reloaded successfully!");
            return true;
        }

        sender.sendMessage(ChatColor.YELLOW + "Usage: /join reload");
        return true;
    }

    private class JoinTabCompleter implements TabCompleter {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            if (!command.getName().equalsIgnoreCase("join")) return null;

            // Only the first argument is completed, and the list stays empty for senders without
            // the admin permission.
            if (args.length == 1) {
                List<String> completions = new ArrayList<>();
                if (sender.hasPermission("newjoin.admin")) {
                    completions.add("reload");
                }
                return completions;
            }

            // An empty list suppresses Bukkit's default player-name suggestions for later
            // arguments.
            return Collections.emptyList();
        }
    }
}
