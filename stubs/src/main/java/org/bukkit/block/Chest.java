// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * A record holding one fixed inventory, unlike Bukkit, where Chest is an interface.
 */
public record Chest(Inventory getBlockInventory) {}
