// Stand-in of the server API.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractAtEntityEvent extends Event {
    private final Player player;
    /**
     * Only armor stands here; Bukkit's takes any entity and position.
     */
    private final ArmorStand clicked;
    private final EquipmentSlot hand;

    public PlayerInteractAtEntityEvent(Player player, ArmorStand clicked, EquipmentSlot hand) {
        this.player = player; this.clicked = clicked; this.hand = hand;
    }

    public Player getPlayer() { return player; }

    public ArmorStand getRightClicked() { return clicked; }

    public EquipmentSlot getHand() { return hand; }
}
