// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.command;

/** A command declared in plugin.yml; the server hands it to the executor that the plug-in sets. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
