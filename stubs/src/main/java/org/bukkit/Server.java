// Bukkit stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }

    /**
     * Bukkit loads plugin jars; this reads plugin.yml from the classpath, registers its commands
     * without executors and enables the main class at once.
     */
    public JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        // Matches labels case-sensitively; Bukkit's command map ignores case.
        Command command = getPluginCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command.");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Bukkit has no such method; the block turns to air unless a listener cancels the break.
     */
    public Block breakBlock(Player player, World world, Material type) throws ReflectiveOperationException {
        Block block = new Block(world, type);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) block.setType(Material.AIR);
        return block;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new File("plugins"));
        CommandSender console = new CommandSender("console");
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            if (words.length > 1 && words[1].startsWith("/")) {
                server.dispatchCommand(words[0].equals("console") ? console : new Player(words[0]), line.substring(line.indexOf('/') + 1));
            } else if (words.length == 4 && words[1].equals("break")) {
                Block block = server.breakBlock(new Player(words[0]), new World(words[2]), Material.valueOf(words[3]));
                System.out.println("block is now " + block.getType() + (block.getState() == null ? "" : " holding " + block.getState().getBlockInventory()));
            }
        }
        plugin.onDisable();
    }
}
