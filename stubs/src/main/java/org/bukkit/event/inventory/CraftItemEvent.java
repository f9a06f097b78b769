// Stand-in of the server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ShapedRecipe;

public class CraftItemEvent extends Event {
    private final ShapedRecipe recipe;
    private final Player player;

    /**
     * Bukkit's constructor also takes an inventory view and click details.
     */
    public CraftItemEvent(ShapedRecipe recipe, Player player) { this.recipe = recipe; this.player = player; }

    public ShapedRecipe getRecipe() { return recipe; }

    public Player getWhoClicked() { return player; }
}
