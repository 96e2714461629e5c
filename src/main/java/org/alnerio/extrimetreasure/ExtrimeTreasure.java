package org.alnerio.extrimetreasure;

import org.bukkit.plugin.java.JavaPlugin;

public class ExtrimeTreasure extends JavaPlugin {
    /**
     * Kept only in memory. It is true again whenever the plugin loads, and a config reload does
     * not change it.
     */
    private boolean treasureSpawningEnabled = true;

    @Override
    public void onEnable() {
        // Save default config if it doesn't exist
        saveDefaultConfig();

        // Register the block break event listener
        getServer().getPluginManager().registerEvents(new BlockBreakListener(this), this);

        // Register the command executor
        getCommand("extrimeTreasure").setExecutor(new CommandHandler(this));
    }

    @Override
    public void onDisable() {
        // Do nothing on disable
    }

    public boolean isTreasureSpawningEnabled() {
        return treasureSpawningEnabled;
    }

    public void setTreasureSpawningEnabled(boolean enabled) {
        this.treasureSpawningEnabled = enabled;
    }

    /**
     * The listener reads the config on every break, so reloaded values apply at once.
     */
    public void reloadPluginConfig() {
        reloadConfig();
    }
}
