// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Bukkit takes a Player here.
     */
    public PlayerJoinEvent(CommandSender player, String message) { super(player, message); }
    public void setJoinMessage(String message) { this.message = message; }
}
