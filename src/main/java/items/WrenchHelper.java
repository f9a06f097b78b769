package items;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Builds the wrench and its recipe from config at call time. It expects wrench.item to have been
 * checked in onEnable.
 */
public class WrenchHelper {

    // string indicator to know that the wrench is a rwrench
    public static final String WRENCH_LORE = "rwrench";
    /**
     * Custom model data that marks a wrench. ClickListener identifies a lore-less item by this
     * value, so changing it stops existing wrenches from working.
     */
    public static final int WRENCH_ID = 179932;

    // config
    private final FileConfiguration config;

    /**
     * constructor
     *
     * @param config plugin config with necessary wrench info
     */
    public WrenchHelper(FileConfiguration config) {
        this.config = config;
    }

    // returns an ItemStack matching the settings provided in the config
    public ItemStack getWrench() {
        // get settings from config
        String itemName = config.getString("wrench.name");
        // This relies on wrench.item already being a valid material.
        ItemStack item = new ItemStack(Material.matchMaterial(config.getString("wrench.item")));

        // apply item stack meta
        ItemMeta meta = item.getItemMeta();
        // add name
        meta.setDisplayName(ChatColor.RESET + itemName);
        meta.setCustomModelData(WRENCH_ID);
        // Hides the Lure entry, so the glint shows without an enchantment line.
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);

        // add enchantment glint
        if (config.getBoolean("wrench.enchantment-glint"))
            item.addUnsafeEnchantment(Enchantment.LURE, 1);

        // Each call builds a new stack. CraftingListener matches crafted results with isSimilar,
        // so the result must depend only on config.
        return item;
    }

    // registers a wrench recipe with ingredients provided in the config
    public void createRecipe(Plugin plugin) {
        // key must be all lowercase
        NamespacedKey key = new NamespacedKey(plugin, "wrench");
        ShapedRecipe recipe = new ShapedRecipe(key, getWrench());
        recipe.shape("ABC", "DEF", "GHI");
        recipe.setIngredient('A', Material.matchMaterial(config.getString("recipe.topLeft")));
        recipe.setIngredient('B', Material.matchMaterial(config.getString("recipe.topCenter")));
        recipe.setIngredient('C', Material.matchMaterial(config.getString("recipe.topRight")));
        recipe.setIngredient('D', Material.matchMaterial(config.getString("recipe.middleLeft")));
        recipe.setIngredient('E', Material.matchMaterial(config.getString("recipe.middleCenter")));
        recipe.setIngredient('F', Material.matchMaterial(config.getString("recipe.middleRight")));
        recipe.setIngredient('G', Material.matchMaterial(config.getString("recipe.bottomLeft")));
        recipe.setIngredient('H', Material.matchMaterial(config.getString("recipe.bottomCenter")));
        recipe.setIngredient('I', Material.matchMaterial(config.getString("recipe.bottomRight")));
        Bukkit.addRecipe(recipe);
    }

}
