// Stand-in of the server API.
package org.bukkit;

/**
 * No coordinates here, unlike Bukkit's Location with x, y and z.
 */
public record Location(World getWorld, float getYaw, float getPitch) {
}
