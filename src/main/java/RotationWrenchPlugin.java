/*
 * Sets the plugin up when the server enables it. It writes the default config file, fills in any
 * missing keys, and checks the configured wrench material. It then builds the wrench helper,
 * registers the click and crafting listeners, adds the shaped recipe if it is enabled, and binds
 * the command. The material check has to come first, because the recipe and the crafting
 * permission check both build the wrench item from "wrench.item".
 */
import commands.RotationWrenchCommand;

import items.WrenchHelper;

import java.util.Collections;
import java.util.logging.Level;

import listeners.ClickListener;
import listeners.CraftingListener;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class RotationWrenchPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        // save config
        saveDefaultConfig();
        FileConfiguration config = getConfig();
        // add default values if not present
        config.addDefault("wrench.name", "Wrench");
        // The default is stored in lowercase, for example "carrot_on_a_stick";
        // Material.matchMaterial accepts either case when it is read back.
        config.addDefault("wrench.item", Material.CARROT_ON_A_STICK.toString().toLowerCase());
        config.addDefault("wrench.enchantment-glint", true);
        config.addDefault("play-sound", true);
        config.addDefault("blacklist", Collections.singletonList("end_portal_frame"));
        config.addDefault("use-crafting-recipe", true);
        // These nine keys describe the 3x3 crafting grid row by row; WrenchHelper.createRecipe
        // maps them to the letters A through I.
        config.addDefault("recipe.topLeft", "air");
        config.addDefault("recipe.topCenter", "gold_ingot");
        config.addDefault("recipe.topRight", "air");
        config.addDefault("recipe.middleLeft", "air");
        config.addDefault("recipe.middleCenter", "gold_ingot");
        config.addDefault("recipe.middleRight", "gold_ingot");
        config.addDefault("recipe.bottomLeft", "gold_ingot");
        config.addDefault("recipe.bottomCenter", "air");
        config.addDefault("recipe.bottomRight", "air");
        // copyDefaults fills in only the keys the loaded file lacks, so values the user already
        // set are kept; saveConfig then writes the merged result.
        config.options().copyDefaults(true);
        saveConfig();

        // make sure provided wrench item is valid
        try {
            //noinspection ResultOfMethodCallIgnored
            new ItemStack(Material.matchMaterial(config.getString("wrench.item")));
        } catch (IllegalArgumentException e) {
            this.getLogger().log(Level.SEVERE, "ERROR: The provided setting of \"wrench.item\" is not a valid Minecraft item. Resetting to carrot on a stick.\n" + e);
            // The reset value is written to the same config object that the helper and listeners
            // below receive, so they read the corrected material.
            config.set("wrench.item", Material.CARROT_ON_A_STICK.toString());
            saveConfig();
        }

        // prepare wrench items
        WrenchHelper wrenchHelper = new WrenchHelper(config);

        // enable listeners
        this.getServer().getPluginManager().registerEvents(new ClickListener(config), this);
        this.getServer().getPluginManager().registerEvents(new CraftingListener(config), this);

        // enable recipe if set in config
        if (config.getBoolean("use-crafting-recipe"))
            wrenchHelper.createRecipe(this);

        // register commands
        getCommand("rotationwrench").setExecutor(new RotationWrenchCommand(config));
    }

    @Override
    public void onDisable() {
        // nothing to do
    }
}
