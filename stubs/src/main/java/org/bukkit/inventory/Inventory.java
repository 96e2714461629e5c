// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory extends ArrayList<ItemStack> {
    /**
     * Appends stacks unmerged and uncapped; Bukkit's addItem fills slots and returns leftovers.
     */
    public void addItem(ItemStack... items) { addAll(List.of(items)); }
}
