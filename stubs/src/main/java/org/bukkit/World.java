// Bukkit stand-in.
package org.bukkit;

public record World(String getName) {
    /**
     * Only prints; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + getName + "] " + sound);
    }
}
