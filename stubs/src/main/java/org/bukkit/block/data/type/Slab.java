// Stand-in of the server API.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

/**
 * Lacks Bukkit's waterlogged property.
 */
public interface Slab extends BlockData {
    enum Type { TOP, BOTTOM, DOUBLE }

    Type getType();

    void setType(Type type);
}
