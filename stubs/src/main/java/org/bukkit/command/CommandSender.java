// Bukkit stand-in.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public CommandSender(String name) { this.name = name; }

    /**
     * Grants non-players every permission and players none; Bukkit checks real permissions.
     */
    public boolean hasPermission(String permission) { return !(this instanceof Player); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("to " + name + ": " + message);
    }
}
