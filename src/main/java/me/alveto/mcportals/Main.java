/*
 * Starts the portal plugin: builds one command handler, gives that same instance to the
 * right-click listener through its MainCmd field, registers the drop, right-click and move
 * listeners with this plugin, then writes any default config values to disk.
 */
package me.alveto.mcportals;

import me.alveto.mcportals.command.MainCommand;
import me.alveto.mcportals.events.DropItemEvnt;
import me.alveto.mcportals.events.MoveEvnt;
import me.alveto.mcportals.events.RightClickEevnt;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

     @Override
     public void onEnable() {
          // Plugin startup logic
          getServer().getConsoleSender().sendMessage("McPortals has been Enabled!");

          MainCommand MainCmd = new MainCommand(this);
          RightClickEevnt RightClickEvnt = new RightClickEevnt();
          // The listener is given this exact instance, so both work with the same per-player maps
          // that the command's checks read.
          RightClickEvnt.MainCmd = MainCmd;

          getServer().getPluginManager().registerEvents(new DropItemEvnt(), this);
          getServer().getPluginManager().registerEvents(RightClickEvnt, this);
          getServer().getPluginManager().registerEvents(new MoveEvnt(this), this);

          loadConfig();
     }

     @Override
     public void onDisable() {
          // Plugin shutdown logic
          getServer().getConsoleSender().sendMessage("McPortals has been Disabled.");
     }

     public void loadConfig(){
          // Marks values from the bundled default config to be copied in, and saveConfig then
          // writes them to the config file on disk.
          getConfig().options().copyDefaults(true);
          saveConfig();
     }
}
