/*
 * Runs the plugin end to end on the stub Bukkit server: each test loads and enables it into a
 * fresh temporary plugins folder, then breaks blocks and sends commands as the player alex, whom
 * the stub denies every permission, or as the console, which the stub grants all.
 */
package org.alnerio.extrimetreasure;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ExtrimeTreasureTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final Server server = new Server();
    private final Player alex = new Player("alex");
    private final CommandSender console = new CommandSender("console");

    /**
     * Assumes plugin.yml names the plugin ExtrimeTreasure, since Server.load uses that name as the
     * data folder.
     */
    private File config() { return new File(plugins.getRoot(), "ExtrimeTreasure/config.yml"); }

    private List<ItemStack> chest(String world, Material type) throws Exception {
        var block = server.breakBlock(alex, new World(world), type);
        // The stub clears a block to air unless the break is cancelled, so a non-air block means
        // the plugin cancelled the break and made a chest; null means no treasure.
        return block.getType() == AIR ? null : block.getState().getBlockInventory();
    }

    @Before
    public void enable() throws Exception {
        server.load(plugins.getRoot());
    }

    @Test
    public void enableSavesDefaultConfig() {
        assertTrue(config().isFile());
    }

    @Test
    public void listedBlockInListedWorldBecomesChest() throws Exception {
        List<ItemStack> items = chest("world", DIAMOND_ORE);
        assertEquals(List.of(DIAMOND), items.stream().map(ItemStack::type).toList());
        // The double overload with delta 1 accepts any amount from 1 to 3.
        assertEquals(2, items.get(0).amount(), 1);
        assertEquals(List.of("§aYou found a treasure chest!"), alex.messages);
        assertNull(chest("world", STONE));
        assertNull(chest("nether", DIAMOND_ORE));
        var event = new org.bukkit.event.block.BlockBreakEvent(new org.bukkit.block.Block(new World("world"), DIAMOND_ORE), alex);
        event.setCancelled(true);
        server.getPluginManager().callEvent(event);
        // The stub still calls handlers for cancelled events, so this checks that the plugin
        // itself skips them.
        assertEquals(DIAMOND_ORE, event.getBlock().getType());
    }

    @Test
    public void stopAndStart() throws Exception {
        server.dispatchCommand(alex, "extrimeTreasure stop");
        assertEquals("§cYou don't have permission to execute this command.", alex.messages.get(0));
        assertNotNull(chest("world", DIAMOND_ORE));
        server.dispatchCommand(console, "extrimeTreasure stop");
        assertNull(chest("world", DIAMOND_ORE));
        server.dispatchCommand(console, "extrimeTreasure start");
        assertNotNull(chest("world", DIAMOND_ORE));
    }

    @Test
    public void reloadReadsEditedConfig() throws Exception {
        assertNotNull(chest("world", DIAMOND_ORE));
        Files.writeString(config().toPath(), "chests: {a: {worlds: [world], blocks: [STONE], chance: 100, items: {DIAMOND: {chance: 0}}}}");
        server.dispatchCommand(console, "extrimeTreasure reload");
        // The only item has chance 0, so the chest should be empty; List.of() equals the empty
        // Inventory because List equality ignores the implementation.
        assertEquals(List.of(), chest("world", STONE));
    }

    @Test
    public void usage() {
        server.dispatchCommand(console, "extrimeTreasure");
        server.dispatchCommand(console, "extrimeTreasure foo");
        String usage = "Invalid command. Use /extrimeTreasure reload|start|stop";
        assertEquals(List.of(usage, usage), console.messages);
    }
}
