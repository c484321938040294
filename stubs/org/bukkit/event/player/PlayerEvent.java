// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public abstract class PlayerEvent {
    private final CommandSender player;
    String message;

    PlayerEvent(CommandSender player, String message) { this.player = player; this.message = message; }
    public CommandSender getPlayer() { return player; }
    /**
     * Bukkit has getJoinMessage and getQuitMessage instead.
     */
    public String getMessage() { return message; }
}
