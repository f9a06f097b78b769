// Stand-in of the server API.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A concrete class here, whereas Bukkit's ArmorStand is an interface.
 */
public class ArmorStand {
    private Location location;

    public ArmorStand(Location location) { this.location = location; }

    public EntityType getType() { return EntityType.ARMOR_STAND; }

    public Location getLocation() { return location; }

    public void setRotation(float yaw, float pitch) { location = new Location(location.getWorld(), yaw, pitch); }
}
