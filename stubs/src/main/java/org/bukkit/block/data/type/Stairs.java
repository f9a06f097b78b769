// Stand-in of the server API.
package org.bukkit.block.data.type;

import org.bukkit.block.data.*;

/**
 * Lacks Bukkit's shape and waterlogged properties.
 */
public interface Stairs extends Bisected, Directional {
}
