// Stand-in of the server API: the rows lie on the grid from the top left; other cells are air.
package org.bukkit.inventory;

import java.util.*;
import java.util.stream.*;

import org.bukkit.*;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String cells = "";

    public ShapedRecipe(NamespacedKey key, ItemStack result) { this.result = result; }

    public void shape(String... rows) {
        // Short or uneven rows are padded here; Bukkit's shape rejects rows of unequal length.
        cells = String.format("%-9s", Arrays.stream(rows).map(row -> String.format("%-3s", row)).collect(Collectors.joining()));
    }

    public void setIngredient(char symbol, Material material) { ingredients.put(symbol, material); }

    public ItemStack getResult() { return result; }

    public boolean matches(Material[] grid) {
        return IntStream.range(0, 9).allMatch(i -> grid[i] == ingredients.getOrDefault(cells.charAt(i), Material.AIR));
    }
}
