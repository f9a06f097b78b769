// Stand-in of the server API.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;

public class Block {
    private final Location location;
    private Material type;
    private BlockData data;

    public Block(Material type, Location location) {
        this.location = location;
        setType(type);
    }

    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        data = type.createBlockData();
    }

    public BlockData getBlockData() { return data.clone(); }

    public void setBlockData(BlockData data) { this.data = data.clone(); }

    public BlockState getState() { return new BlockState(this); }

    public Location getLocation() { return location; }

    /**
     * Data string only; a Bukkit server's block string includes its position.
     */
    @Override
    public String toString() { return data.toString(); }
}
