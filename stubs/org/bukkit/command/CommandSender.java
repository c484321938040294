// Bukkit API stand-in: a player, with every permission while an operator.
package org.bukkit.command;

public record CommandSender(String name, boolean operator) {
    public String getName() { return name; }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
    public boolean hasPermission(String permission) { return operator; }
}
