// Bukkit API stand-in.
package org.bukkit.command;

/**
 * Abstract in Bukkit, concrete here.
 */
public class Command {
    private final String name;
    private TabCompleter tabCompleter;

    public Command(String name) { this.name = name; }
    public String getName() { return name; }
    public TabCompleter getTabCompleter() { return tabCompleter; }
    public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }
}
