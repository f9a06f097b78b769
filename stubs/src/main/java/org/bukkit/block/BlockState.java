// Stand-in of the server API.
package org.bukkit.block;

import org.bukkit.block.data.BlockData;

public class BlockState {
    private final Block block;
    private BlockData data;

    BlockState(Block block) { this.block = block; }

    public void setBlockData(BlockData data) { this.data = data; }

    /**
     * Flags ignored; Bukkit's returns a boolean.
     */
    public void update(boolean force, boolean applyPhysics) { block.setBlockData(data); }
}
