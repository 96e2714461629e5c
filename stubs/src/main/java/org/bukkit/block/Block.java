// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
    private final World world;
    private Material type;
    private Chest state;

    public Block(World world, Material type) {
        this.world = world;
        setType(type);
    }

    public Location getLocation() { return new Location(world, this); }
    public Material getType() { return type; }
    public Chest getState() { return state; }

    public void setType(Material type) {
        this.type = type;
        // Non-chests get null state; Bukkit's getState never returns null.
        state = type == Material.CHEST ? new Chest(new Inventory()) : null;
    }
}
