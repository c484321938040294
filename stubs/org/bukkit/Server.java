// Minecraft server stand-in, driven by console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Permission> permissions = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public final Map<String, Command> commands = new HashMap<>();

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }
    public Permission getPermission(String name) { return permissions.get(name); }
    public void addPermission(Permission permission) { permissions.put(permission.name(), permission); }

    private void fire(PlayerEvent event) throws ReflectiveOperationException {
        for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
        if (event.getMessage() != null) Bukkit.broadcastMessage(event.getMessage());
    }

    public static void main(String... args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> server.commands.put(name, new Command(name)));
        Set<String> operators = new HashSet<>();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, (args.length > 0 ? args[0] : "plugins") + "/" + description.get("name"));
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        for (String verb; console.hasNext() && !(verb = console.next()).equals("stop"); ) {
            String name = console.next();
            String[] words = console.nextLine().split(" /?", -1);
            CommandSender player = new CommandSender(name, operators.contains(name));
            switch (verb) {
                case "op" -> operators.add(name);
                case "join" -> server.fire(new PlayerJoinEvent(player, name + " joined the game"));
                case "quit" -> server.fire(new PlayerQuitEvent(player, name + " left the game"));
                case "cmd", "tab" -> {
                    Command command = server.commands.get(words[1]);
                    String[] arguments = Arrays.copyOfRange(words, 2, words.length);
                    // The boolean result is ignored here. Bukkit would send the command's
                    // plugin.yml usage text when onCommand returns false.
                    if (verb.equals("cmd")) plugin.onCommand(player, command, words[1], arguments);
                    else System.out.println(command.getTabCompleter().onTabComplete(player, command, words[1], arguments));
                }
            }
        }
        plugin.onDisable();
    }
}
