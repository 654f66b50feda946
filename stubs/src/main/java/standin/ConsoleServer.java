// Stand-in for a Minecraft server: loads the plug-in as a server does and plays its players from
// typed lines. Written from what McPortals calls; not a real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the plugin.yml on the class path, creates its main class with the data folder
 * plugins/NAME/ under the server folder and enables it. Lines:
 * join NAME [op | PERMISSION ...], cmd NAME LINE, console LINE, click NAME X Y Z, drop NAME,
 * move NAME WORLD X Y Z [YAW PITCH], inv NAME, stop.
 */
public class ConsoleServer {
    private final PrintStream out;
    private final Server server;
    private final JavaPlugin plugin;
    private final Map<String, Player> players = new HashMap<>();

    public ConsoleServer(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        server = new Server(message -> out.println("[console] " + message));
        InputStream yml = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml");
        if (yml == null) {
            throw new IllegalStateException("no plugin.yml on the class path");
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        description.getCommands().forEach(server::registerCommand);
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer console = new ConsoleServer(new File(args.length > 0 ? args[0] : "."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (!console.handle(line)) {
                return;
            }
        }
        console.stop();
    }

    /** The player who joined under this name, or null. */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Runs one line; false once it has stopped the server. An exception is printed. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "stop":
                    stop();
                    return false;
                case "":
                    break;
                case "join":
                    Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(2, words.length));
                    World world = WorldCreator.name("world").createWorld();
                    // Every player joins at one fixed point of the world named world, not at a
                    // saved position or at that world's spawn as on a Bukkit server.
                    players.put(words[1], new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 0),
                            permissions.contains("op"), permissions, out));
                    break;
                case "console":
                    dispatch(server.getConsoleSender(), line.trim().split("\\s+", 2)[1]);
                    break;
                default:
                    Player player = words.length > 1 ? getPlayer(words[1]) : null;
                    if (player == null) {
                        out.println("Unknown line or player: " + line);
                    } else {
                        play(player, words, line);
                    }
            }
        } catch (InvocationTargetException e) {
            out.println("[error] " + e.getCause());
        } catch (Exception e) {
            out.println("[error] " + e);
        }
        return true;
    }

    private void play(Player player, String[] words, String line) throws ReflectiveOperationException {
        String name = words[1];
        PlayerInventory inventory = player.getInventory();
        switch (words[0]) {
            case "cmd":
                dispatch(player, line.trim().split("\\s+", 3)[2]);
                break;
            case "click":
                Block block = new Block(player.getWorld(), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                        Integer.parseInt(words[4]));
                // Each click fires one right-click event, for the main hand only; Bukkit can fire
                // a second event for the off hand.
                server.getPluginManager().callEvent(
                        new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND));
                break;
            case "drop":
                ItemStack held = inventory.getItemInMainHand();
                if (held.getType() == Material.AIR) {
                    out.println("[" + name + "] has nothing to drop");
                    break;
                }
                PlayerDropItemEvent drop = new PlayerDropItemEvent(player, new Item(held));
                server.getPluginManager().callEvent(drop);
                if (drop.isCancelled()) {
                    out.println("[" + name + "] drop cancelled");
                } else {
                    inventory.setItem(0, null);
                    out.println("[" + name + "] dropped " + held.getType());
                }
                break;
            case "move":
                Location from = player.getLocation();
                player.setLocation(new Location(WorldCreator.name(words[2]).createWorld(),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]),
                        words.length > 6 ? Float.parseFloat(words[6]) : from.getYaw(),
                        words.length > 7 ? Float.parseFloat(words[7]) : from.getPitch()));
                // The location is already changed when this event fires and the cancel flag is
                // never read, whereas Bukkit fires it before the move and sends a cancelled move
                // back.
                server.getPluginManager().callEvent(new PlayerMoveEvent(player));
                break;
            case "inv":
                for (int slot = 0; slot < PlayerInventory.SIZE; slot++) {
                    ItemStack stack = inventory.getItem(slot);
                    if (stack != null) {
                        out.println("[" + name + "] slot " + slot + ": " + stack.getType() + " x" + stack.getAmount()
                                + " " + stack.getItemMeta().getDisplayName());
                    }
                }
                break;
            default:
                out.println("Unknown line or player: " + line);
        }
    }

    /** Runs a command line typed without its slash, as the sender. */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        PluginCommand command = server.getPluginCommand(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        // The return value is ignored and no permission is tested, whereas Bukkit checks the
        // command's permission first and sends its usage text when onCommand returns false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
