// Stand-in of the server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> denied = new HashSet<>();
    private boolean sneaking;

    public PlayerInventory getInventory() { return inventory; }

    @Override
    public boolean hasPermission(String permission) { return !denied.contains(permission); }

    public void deny(String permission) { denied.add(permission); }

    public boolean isSneaking() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    @Override
    public void sendMessage(String message) { Bukkit.getServer().print("to player: " + message); }
}
