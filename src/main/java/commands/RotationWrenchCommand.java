/*
 * Answers the wrench command: a player sender holding rotationwrench.give gets the item a
 * WrenchHelper builds from the plugin config, while a console sender or an unpermitted player only
 * receives a message.
 */
package commands;

import items.WrenchHelper;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RotationWrenchCommand implements CommandExecutor {

    // wrench item
    private final WrenchHelper wrenchHelper;

    /**
     * @param config plugin config with necessary wrench info
     */
    public RotationWrenchCommand(FileConfiguration config) {
        wrenchHelper = new WrenchHelper(config);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only a player can receive a wrench");
        } else if (!sender.hasPermission("rotationwrench.give")) {
            sender.sendMessage(ChatColor.RED + "You don't have permission to get a wrench");
        } else {
            ((Player) sender).getInventory().addItem(wrenchHelper.getWrench());
            sender.sendMessage("You received a wrench");
        }
        // Returning true on every path means the server never shows the command's usage text.
        return true;
    }
}
