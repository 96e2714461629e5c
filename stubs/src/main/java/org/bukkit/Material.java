// Bukkit stand-in.
package org.bukkit;

public enum Material { AIR, CHEST, STONE, DIAMOND_ORE, DIAMOND }
