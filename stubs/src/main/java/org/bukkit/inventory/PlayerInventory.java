// Stand-in of the server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
    private final List<ItemStack> others = new ArrayList<>();
    private ItemStack mainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() { return mainHand; }

    public void setItemInMainHand(ItemStack item) { mainHand = item; }

    /**
     * Void here; Bukkit's addItem returns what did not fit.
     */
    public void addItem(ItemStack item) {
        if (mainHand.getType() == Material.AIR)
            mainHand = item;
        else
            others.add(item);
    }
}
