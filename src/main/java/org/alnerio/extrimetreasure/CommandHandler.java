/*
 * Runs the plugin's command, whose first argument picks reload, start or stop, matched without
 * regard to case, with each action behind its own permission node. Start and stop flip the
 * in-memory flag the block-break listener checks, and reload rereads the config that the listener
 * reads on each event. Every path returns true, so the server never shows its own usage text.
 */
package org.alnerio.extrimetreasure;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandHandler implements CommandExecutor {
    private final ExtrimeTreasure plugin;

    public CommandHandler(ExtrimeTreasure plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("Invalid command. Use /extrimeTreasure reload|start|stop");
            return true;
        }

        // Lower-casing lets "Reload" or "STOP" match, and any further arguments are ignored.
        switch (args[0].toLowerCase()) {
            case "reload":
                if (!sender.hasPermission("extrime.treasure.reload")) {
                    sender.sendMessage("§cYou don't have permission to execute this command.");
                    // Returning here skips the action but still reports the command as handled.
                    return true;
                }
                plugin.reloadPluginConfig();
                sender.sendMessage("§aPlugin reloaded.");
                break;
            case "start":
                if (!sender.hasPermission("extrime.treasure.start")) {
                    sender.sendMessage("§cYou don't have permission to execute this command.");
                    return true;
                }
                // The flag lives only in a field whose initial value is true and is not written to
                // the config.
                plugin.setTreasureSpawningEnabled(true);
                sender.sendMessage("§aTreasure spawning enabled.");
                break;
            case "stop":
                if (!sender.hasPermission("extrime.treasure.stop")) {
                    sender.sendMessage("§cYou don't have permission to execute this command.");
                    return true;
                }
                plugin.setTreasureSpawningEnabled(false);
                sender.sendMessage("§aTreasure spawning disabled.");
                break;
            default:
                sender.sendMessage("Invalid command. Use /extrimeTreasure reload|start|stop");
                break;
        }

        // Returning true for unknown subcommands as well stops the server from adding its usage
        // message.
        return true;
    }
}
