/*
 * On each block break that no other handler cancelled, and while spawning is switched on, walks
 * every entry under "chests" in the config and, when the entry lists both the current world and
 * the broken block's type, rolls its percentage chance. A win cancels the normal drop, puts a
 * chest where the block stood, fills it with items that pass their own rolls, plays a sound and
 * may message the player. The config is read fresh on every event, so a reload applies to the next
 * break. Each matching entry rolls on its own against the same location.
 */
package org.alnerio.extrimetreasure;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Chest;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BlockBreakListener implements Listener {
    private final ExtrimeTreasure plugin;
    /**
     * One generator serves every chest roll, item roll and amount pick.
     */
    private final Random random = new Random();

    public BlockBreakListener(ExtrimeTreasure plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (event.isCancelled() || !plugin.isTreasureSpawningEnabled()) {
            return;
        }

        Player player = event.getPlayer();
        Location blockLocation = event.getBlock().getLocation();
        String worldName = blockLocation.getWorld().getName();

        ConfigurationSection chestsSection = plugin.getConfig().getConfigurationSection("chests");
        for (String chestKey : chestsSection.getKeys(false)) {
            ConfigurationSection chestSection = chestsSection.getConfigurationSection(chestKey);
            if (chestSection.getStringList("worlds").contains(worldName)) {
                List<String> blocks = chestSection.getStringList("blocks");
                // The block type is compared by its enum name, so list entries must be exact
                // upper-case names such as STONE.
                if (blocks.contains(event.getBlock().getType().toString())) {
                    int chance = chestSection.getInt("chance");
                    // nextInt(100) yields 0 to 99, so chance 30 succeeds 30 times in 100; 0 never
                    // succeeds and 100 or more always does.
                    if (random.nextInt(100) < chance) {
                        // Cancel the block break event
                        event.setCancelled(true);
                        // Break the block
                        event.getBlock().setType(Material.AIR);
                        // Create the chest block
                        Location chestLocation = blockLocation.clone();
                        // Cancelling the event keeps the normal drops, and the chest is then
                        // placed on the same spot.
                        chestLocation.getBlock().setType(Material.CHEST);
                        // Add items to the chest
                        Inventory chestInventory = ((Chest) chestLocation.getBlock().getState()).getBlockInventory();
                        ConfigurationSection itemsSection = chestSection.getConfigurationSection("items");
                        for (String itemKey : itemsSection.getKeys(false)) {
                            ConfigurationSection itemSection = itemsSection.getConfigurationSection(itemKey);
                            int itemChance = itemSection.getInt("chance");
                            if (random.nextInt(100) < itemChance) {
                                int minAmount = itemSection.getInt("min_amount");
                                int maxAmount = itemSection.getInt("max_amount");
                                // Inclusive range: with min 2 and max 5, nextInt(4) gives 0 to 3,
                                // so the amount is 2 to 5.
                                int amount = minAmount + random.nextInt(maxAmount - minAmount + 1);
                                // Item keys must be exact Material constant names, since valueOf
                                // throws IllegalArgumentException for anything else.
                                chestInventory.addItem(new ItemStack(Material.valueOf(itemKey), amount));
                            }
                        }
                        // Play the chest opening sound
                        chestLocation.getWorld().playSound(chestLocation, Sound.BLOCK_CHEST_OPEN, 1.0f, 1.0f);
                        // Send chest opened notification
                        if (plugin.getConfig().getBoolean("notifications.chest_opened", false)) {
                            // The fallback text uses '&' colour codes, which the next line turns
                            // into chat colours.
                            String chestOpenedMessage = plugin.getConfig().getString("messages.chest_opened", "&aYou have opened a treasure chest!");
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', chestOpenedMessage));
                        }
                    }
                }
            }
        }
    }
}
