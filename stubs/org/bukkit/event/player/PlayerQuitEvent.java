// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class PlayerQuitEvent extends PlayerEvent {
    /**
     * Bukkit takes a Player here.
     */
    public PlayerQuitEvent(CommandSender player, String message) { super(player, message); }
    public void setQuitMessage(String message) { this.message = message; }
}
