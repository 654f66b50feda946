// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server(CommandSender console) {
        this.console = console;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void registerCommand(String name) {
        commands.put(name, new PluginCommand());
    }

    /** The command registered under this name, or null. */
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
