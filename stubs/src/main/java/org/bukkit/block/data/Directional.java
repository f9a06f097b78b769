// Stand-in of the server API.
package org.bukkit.block.data;

import java.util.Set;

import org.bukkit.block.BlockFace;

public interface Directional extends BlockData {
    Set<BlockFace> getFaces();

    BlockFace getFacing();

    void setFacing(BlockFace facing);
}
