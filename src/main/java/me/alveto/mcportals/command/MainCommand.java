/*
 * Handles the /mcportals command and holds each player's portal selection while it is in progress.
 * onCommand routes on the number of arguments: 0 shows help, 1 covers
 * version/list/cancel/complete, 2 covers create/update/setdes/remove/info, and 3 covers rename. It
 * checks a permission for each subcommand, then passes the work to static helpers in the commands
 * package, several of which receive this instance or its maps. BlockSelect takes a clicked block
 * and records corner positions only while the player has a Marking entry. Every map is keyed by
 * the player's UUID string.
 */
package me.alveto.mcportals.command;

import java.util.HashMap;
import java.util.UUID;

import me.alveto.mcportals.Main;
import me.alveto.mcportals.command.commands.Cancel;
import me.alveto.mcportals.command.commands.Complete;
import me.alveto.mcportals.command.commands.Create;
import me.alveto.mcportals.command.commands.Info;
import me.alveto.mcportals.command.commands.List;
import me.alveto.mcportals.command.commands.Remove;
import me.alveto.mcportals.command.commands.Rename;
import me.alveto.mcportals.command.commands.Setdes;
import me.alveto.mcportals.command.commands.Update;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {
  private Main plugin;
  /**
   * A key being present marks the player as creating or updating a portal; cancel, complete,
   * setdes, remove and rename all gate on containsKey here.
   */
  public HashMap<String, Boolean> Marking = new HashMap<>();
  /**
   * Name of the portal the player is working on, shown when they try to start another create or
   * update.
   */
  public HashMap<String, String> PortalMarking = new HashMap<>();
  /**
   * Most recently clicked block location per player while marking.
   */
  public HashMap<String, Location> Pos1 = new HashMap<>();
  /**
   * The corner clicked before the current Pos1, filled on every click after the first.
   */
  public HashMap<String, Location> Pos2 = new HashMap<>();


  /**
   * The mcportals command must be declared in plugin.yml, because getCommand returns null
   * otherwise and the next call would throw.
   */
  public MainCommand(Main plugin) {
    this.plugin = plugin;
    //Command Registration
    plugin.getCommand("mcportals").setExecutor(this);
  }

  /**
   * Keeps the last two clicked blocks as corners: the newest is always Pos1 and the one before it
   * moves to Pos2. Example: click A sets Pos1=A and reports position 1; click B moves A to Pos2,
   * sets Pos1=B and reports only position 2 as A; click C moves B to Pos2, sets Pos1=C and reports
   * C as position 1 and B as position 2. Clicks without a Marking entry are ignored.
   */
  public void BlockSelect(Player p, UUID u, Block b) {
    if(Marking.containsKey(u.toString())) {
      Location Loc = b.getLocation();

      if(!Pos1.containsKey(u.toString())) {
        Pos1.put(u.toString(), Loc);
        p.sendMessage(String.format(ChatColor.AQUA + "Position " + ChatColor.BLUE + "1 " + ChatColor.AQUA + "Set to " + ChatColor.BLUE + "X: %s Y: %s Z: %s", Loc.getX(), Loc.getY(), Loc.getZ()));
      } else {
        // True only from the third click on, so the second click reports just the coordinates that
        // moved into Pos2.
        boolean sendFirst = false;
        if(Pos2.containsKey(u.toString())) sendFirst = true;
        // Order matters: the old Pos1 must be copied into Pos2 before Pos1 is overwritten with the
        // new location.
        Pos2.put(u.toString(), Pos1.get(u.toString()));
        Pos1.put(u.toString(), Loc);

        if(sendFirst) p.sendMessage(String.format(ChatColor.AQUA + "Position " + ChatColor.BLUE + "1 " + ChatColor.AQUA + "Set to " + ChatColor.BLUE + "X: %s Y: %s Z: %s", Loc.getX(), Loc.getY(), Loc.getZ()));
        p.sendMessage(String.format(ChatColor.AQUA + "Position " + ChatColor.BLUE + "2 " + ChatColor.AQUA + "Set to " + ChatColor.BLUE + "X: %s Y: %s Z: %s", Pos2.get(u.toString()).getX(), Pos2.get(u.toString()).getY(), Pos2.get(u.toString()).getZ()));
      }
    }
  }

  /**
   * Every path returns false, and Bukkit then also sends the command's usage text from plugin.yml
   * when one is defined.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // Return if CMD Sender isn't Player
    if (!(sender instanceof Player)) {
      // Non-player senders stop here, since everything below uses the sender's UUID and Player
      // methods.
      sender.sendMessage("Only Players may use this command.");
      return false;
    }
    // Instance CMD Sender as Player Object
    Player p = (Player)sender;
    // Help Command
    if(args.length == 0) {
      //Check User Permission
      if (p.hasPermission("mcp.main")) {
        //HelpMenu
        p.sendMessage(ChatColor.AQUA + "                    -=+=- " + ChatColor.AQUA + ChatColor.BOLD + " MC Portals " + ChatColor.RESET + ChatColor.AQUA + " -=+=-");
        p.sendMessage(ChatColor.BLUE + "                 A list of Commands for MC Portals");
        p.sendMessage("");
        p.sendMessage(ChatColor.AQUA + " /mcportals version" + ChatColor.BLUE + " Get the Version of this instance of McPortals");
        p.sendMessage("");
        p.sendMessage(ChatColor.AQUA + " /mcportals create <name>" + ChatColor.BLUE + " Create a new Portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals complete" + ChatColor.BLUE + " Complete the creation of a Portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals cancel" + ChatColor.BLUE + " Cancel the creation of a Portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals rename <name> <new name>" + ChatColor.BLUE + " Rename an existing Portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals remove <name>" + ChatColor.BLUE + " Remove an existing Portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals setdes <name>" + ChatColor.BLUE + " Set destination of a Portal to your current position");
        p.sendMessage(ChatColor.AQUA + " /mcportals update <name>" + ChatColor.BLUE + " Update the bounds of a Portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals info <name>" + ChatColor.BLUE + " Detailed information about a portal");
        p.sendMessage(ChatColor.AQUA + " /mcportals list" + ChatColor.BLUE + " List all Portals");
        p.sendMessage("");
        return false;
      } else {
        // Missing Permission Response
        p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.main" + ChatColor.AQUA + " to run this command");
        return false;
      }
    }
    //1 Argument Commands
    if(args.length == 1) {
      // Subcommand names are matched with equals, so case must match exactly; version is the only
      // subcommand with no permission check.
      if (args[0].equals("version")) {
        // The version shown is the one in the plugin description, read from plugin.yml.
        p.sendMessage(ChatColor.BLUE + "McPortals" + ChatColor.AQUA + " Running Version v" + plugin.getDescription().getVersion());
        return false;
      }
      if (args[0].equals("list")) {
        //Check User Permission
        if (p.hasPermission("mcp.list")) {
          //List Portals
          List.showList(plugin, p);
        } else {
          // Missing Permission Response
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.list" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }
      // Cancel and complete share the mcp.create permission, and both require an active Marking
      // entry.
      if (args[0].equals("cancel")) {
        // Check User Permission
        if (p.hasPermission("mcp.create")) {
          // Cancel Creation
          if (Marking.containsKey(p.getUniqueId().toString())) {
            // Cancel is handed the four maps directly, whereas Complete below receives the whole
            // handler plus the plugin.
            Cancel.cancelCreation(p, Pos1, Pos2, PortalMarking, Marking);
          } else {
            // Not making portal Response
            p.sendMessage(ChatColor.AQUA + "You are not creating a Portal");
          }
        } else {
          // Missing Permission Response
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.create" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }
      if (args[0].equals("complete")) {
        //Make sure user has permission
        if (p.hasPermission("mcp.create")) {
          //complete creation
          if (Marking.containsKey(p.getUniqueId().toString())) {
            Complete.completeCreation(plugin, this, p);
          } else {
            // Not making portal Response
            p.sendMessage(ChatColor.AQUA + "You are not creating a Portal");
          }
        } else {
          //Missing permission response
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.create" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }

      // Invalid Command Response
      p.sendMessage(ChatColor.AQUA + "Invalid Command or Command Arguments, See " + ChatColor.BLUE + "/mcportals" + ChatColor.AQUA + " For commands");
      // Any other single word ends here, including a two-word command typed without its name, such
      // as /mcportals create.
      return false;
    }
    //2 Argument Commands
    if(args.length == 2) {
      // Create checks the player's own session before the config, so a player in the middle of
      // creating gets the session message even for a name that already exists.
      if (args[0].equals("create")) {
        //Make sure user has permission
        if (p.hasPermission("mcp.create")) {
          //Check if already making a portal
          if (Marking.containsKey(p.getUniqueId().toString()) || (Marking.containsKey(p.getUniqueId().toString()) && !Marking.get(p.getUniqueId().toString()).equals(null))) {
            // The portal name shown comes from PortalMarking for this player.
            p.sendMessage(ChatColor.AQUA + "You are already creating / updating the portal " + ChatColor.BLUE + ChatColor.BOLD + PortalMarking.get(p.getUniqueId().toString()));
            p.sendMessage(ChatColor.AQUA + "You can cancel it with " + ChatColor.BLUE + "/mcportals cancel " + ChatColor.AQUA + "or complete it with " + ChatColor.BLUE + "/mcportals complete");
            return false;
          }
          //Check if it already exists
          if (plugin.getConfig().contains("portals." + args[1])) {
            p.sendMessage(ChatColor.AQUA + "That Portal already exists");
            return false;
          }
          //Create Portal
          Create.createPortal(p, args, this);
        } else {
          //Missing permission response
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.create" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }

      // Update checks that the portal exists first and for an active session second, the reverse
      // order from create.
      if (args[0].equals("update")) {
        //Make sure user has permission
        if (p.hasPermission("mcp.update")) {
          String name = args[1];

          if (!plugin.getConfig().contains("portals." + name)) {
            //portal doesn't exist
            p.sendMessage(ChatColor.AQUA + "That Portal doesn't exist");
            return false;
          }

          if (Marking.containsKey(p.getUniqueId().toString()) || (Marking.containsKey(p.getUniqueId().toString()) && !Marking.get(p.getUniqueId().toString()).equals(null))) {
            //check existing portal creation
            p.sendMessage(ChatColor.AQUA + "You are already creating / updating the portal " + ChatColor.BLUE + ChatColor.BOLD + PortalMarking.get(p.getUniqueId().toString()));
            p.sendMessage(ChatColor.AQUA + "You can cancel it with " + ChatColor.BLUE + "/mcportals cancel " + ChatColor.AQUA + "or complete it with " + ChatColor.BLUE + "/mcportals complete");
            return false;
          }

          //run update
          Update.updatePortal(p, name, this);
        } else {
          //Missing permission response
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.update" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }

      // setdestination is accepted as a longer alias for setdes.
      if (args[0].equals("setdes") || args[0].equals("setdestination")) {
        //Make sure user has permission
        if (p.hasPermission("mcp.setdes")) {
          String name = args[1];
          // Setting a destination, removing and renaming are all refused while the player has a
          // Marking entry; info is not.
          if (Marking.containsKey(p.getUniqueId().toString())) {
            p.sendMessage(ChatColor.AQUA + "You can't do this while creating a Portal");
          } else {
            if (plugin.getConfig().contains("portals." + name)) {
              // Setdes receives only the plugin, the player and the name, not this handler's maps.
              Setdes.setDestination(plugin, p, name);
            } else {
              p.sendMessage(ChatColor.AQUA + "That portal doesn't exist");
            }
          }
        } else {
          // missing permission response
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.setdes" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }
      if (args[0].equals("remove")) {
        //Check user permissions
        if (p.hasPermission("mcp.remove")) {
          String name = args[1];
          if (Marking.containsKey(p.getUniqueId().toString())) {
            //Still creating a portal
            p.sendMessage(ChatColor.AQUA + "You can't do this while creating a Portal");
          } else {
            if (plugin.getConfig().contains("portals." + name)) {
              Remove.removePortal(plugin, p, name);
            } else {
              //Doesn't exist
              p.sendMessage(ChatColor.AQUA + "That portal doesn't exist");
            }
          }
        } else {
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.remove" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }

      if (args[0].equals("info")) {
        //check user perms
        if (p.hasPermission("mcp.info")) {
          String name = args[1];
          // Info has no session check, so it also works while the player is creating a portal.
          if (plugin.getConfig().contains("portals." + name)) {
            //Show info
            Info.getInfo(plugin, p, name);
          } else {
            //Doesn't exist
            p.sendMessage(ChatColor.AQUA + "That portal doesn't exist");
          }
        } else {
          //missing perms
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.info" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }
      // Invalid Command Response
      p.sendMessage(ChatColor.AQUA + "Invalid Command or Command Arguments, See " + ChatColor.BLUE + "/mcportals" + ChatColor.AQUA + " For commands");
      // Unknown two-word commands end here, for example /mcportals rename old without a new name.
      return false;
    }
    //3 Arguments
    if(args.length == 3) {
      //Rename Command
      if (args[0].equals("rename")) {
        //check user permission
        if (p.hasPermission("mcp.rename")) {
          // The new name is taken as typed; this class does not check whether a portal with that
          // name already exists.
          String name = args[1];
          String newname = args[2];
          if (Marking.containsKey(p.getUniqueId().toString())) {
            //Still creating a portal
            p.sendMessage(ChatColor.AQUA + "You can't do this while creating a Portal");
          } else {
            if (plugin.getConfig().contains("portals." + name)) {
              //Rename logic
              Rename.renamePortal(plugin, p, name, newname);
            } else {
              //Doesn't exist
              p.sendMessage(ChatColor.AQUA + "That portal doesn't exist");
            }
          }
        } else {
          //error message permission
          p.sendMessage(ChatColor.AQUA + "You require the permission " + ChatColor.BLUE + "mcp.rename" + ChatColor.AQUA + " to run this command");
        }
        return false;
      }
      // Invalid Command Response
      p.sendMessage(ChatColor.AQUA + "Invalid Command or Command Arguments, See " + ChatColor.BLUE + "/mcportals" + ChatColor.AQUA + " For commands");
      // Unknown three-word commands end here; a name containing a space, such as /mcportals create
      // my portal, is three words and is rejected at this point.
      return false;
    }

    // Invalid Command Response
    p.sendMessage(ChatColor.AQUA + "Invalid Command or Command Arguments, See " + ChatColor.BLUE + "/mcportals" + ChatColor.AQUA + " For commands");
    // Four or more arguments always land here.
    return false;
  }
}
