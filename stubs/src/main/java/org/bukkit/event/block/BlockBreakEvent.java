// Stand-in of the server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
    /**
     * Ignores both arguments; Bukkit keeps them for getBlock and getPlayer.
     */
    public BlockBreakEvent(Block block, Player player) {}
}
