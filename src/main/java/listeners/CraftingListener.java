package listeners;

import items.WrenchHelper;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftingListener implements Listener {

    // wrench item
    private final WrenchHelper wrenchHelper;

    /**
     * @param config plugin config with necessary wrench info
     */
    public CraftingListener(FileConfiguration config) {
        wrenchHelper = new WrenchHelper(config);
    }

    @EventHandler
    public void onItemCraft(CraftItemEvent event) {
        // if the crafted item is the rotation wrench
        if (event.getRecipe().getResult().isSimilar(wrenchHelper.getWrench())) {
            // check for crafting permission
            if (!event.getWhoClicked().hasPermission("rotationwrench.craft")) {
                // Cancelling leaves the ingredients in the grid.
                event.setCancelled(true);
                event.getWhoClicked().sendMessage(ChatColor.RED + "You don't have permission to craft a wrench");
            }
        }
    }
}
