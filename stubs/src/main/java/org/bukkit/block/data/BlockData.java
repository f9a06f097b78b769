// Stand-in of the server API.
package org.bukkit.block.data;

public interface BlockData {
    BlockData clone();
}
