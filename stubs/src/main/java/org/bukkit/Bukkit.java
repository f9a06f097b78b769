// Stand-in of the server API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static Logger getLogger() { return server.logger; }

    public static PluginManager getPluginManager() { return server.pluginManager; }

    /**
     * Returns nothing; Bukkit's addRecipe returns a boolean.
     */
    public static void addRecipe(ShapedRecipe recipe) { server.recipes.add(recipe); }
}
