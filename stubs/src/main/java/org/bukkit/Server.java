// Stand-in of a server: it loads one plug-in and runs the console lines of the README.
package org.bukkit;

import java.net.*;
import java.nio.file.Path;
import java.util.*;
import java.util.logging.*;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface and the console a separate ConsoleCommandSender,
 * this class is both the server and the console sender.
 */
public class Server implements CommandSender {
    final Logger logger = new Logger("Server", null) {
        @Override
        public void log(LogRecord record) { print("[" + record.getLevel() + "] " + record.getMessage()); }
    };
    final List<ShapedRecipe> recipes = new ArrayList<>();
    final PluginManager pluginManager = new PluginManager();
    public final StringBuilder printed = new StringBuilder();
    public final Player player = new Player();
    public final Block block = new Block(Material.STONE, new Location(new World(), 0, 0));
    public final ArmorStand armorStand = new ArmorStand(block.getLocation());
    public final JavaPlugin plugin;

    public Server(ClassLoader loader, Path pluginsFolder) throws Exception {
        // Each new Server replaces the static one, whereas Bukkit.setServer refuses to redefine it
        // once set.
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(((Map<String, ?>) yml.get("commands")).keySet(), pluginsFolder.resolve((String) yml.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {Path.of(args[0]).toUri().toURL()};
        Server server = new Server(new URLClassLoader(jar, Server.class.getClassLoader()), Path.of("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); )
            server.run(line);
        server.plugin.onDisable();
    }

    public void print(String line) {
        System.out.println(line);
        printed.append(line).append('\n');
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public void run(String line) {
        String[] words = (line = line.trim()).split(" +");
        Material material = Material.matchMaterial(words[words.length - 1]);
        switch (words[0]) {
            case "console" -> command(this, line.substring(8).split(" +"));
            case "hold" -> player.getInventory().setItemInMainHand(new ItemStack(material));
            case "block" -> block.setType(material);
            case "sneak" -> player.setSneaking(!player.isSneaking());
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND));
            case "stand" -> pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, armorStand, EquipmentSlot.HAND));
            case "craft" -> craft(Arrays.stream(words, 1, 10).map(Material::matchMaterial).toArray(Material[]::new));
            case "deny" -> player.deny(words[1]);
            default -> command(player, line.substring(1).split(" +"));
        }
        if (words[0].matches("block|click"))
            print(block.toString());
        if (words[0].equals("stand"))
            print("armor stand yaw " + armorStand.getLocation().getYaw());
    }

    public void command(CommandSender sender, String[] words) {
        plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // unless the event is cancelled, the player takes the result
    public void craft(Material... items) {
        ShapedRecipe recipe = recipes.stream().filter(r -> r.matches(items)).findAny().orElse(null);
        CraftItemEvent event = new CraftItemEvent(recipe, player);
        if (recipe != null)
            pluginManager.callEvent(event);
        ItemStack result = recipe == null || event.isCancelled() ? null : recipe.getResult();
        if (result != null)
            player.getInventory().addItem(result);
        print("player got " + (result == null ? "nothing" : result));
    }

    @Override
    public void sendMessage(String message) { print("to console: " + message); }

    @Override
    public boolean hasPermission(String permission) { return true; }
}
