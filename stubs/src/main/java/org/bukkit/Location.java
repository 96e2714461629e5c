// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Stores a block instead of Bukkit's coordinates.
 */
public record Location(World getWorld, Block getBlock) {
    @Override
    public Location clone() { return new Location(getWorld, getBlock); }
}
