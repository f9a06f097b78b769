/*
 * Supplies the rotation helpers: blacklist tests that reread the config's blacklist list on each
 * call, and the sixteen clockwise faces of a rotatable block.
 */
package utils;

import static org.bukkit.block.BlockFace.*;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

public class RotationUtil {

    // faces of a rotatable block (a sign, a banner, a head), clockwise from north
    private static final BlockFace[] ROTATABLE_BLOCK_FACES = {NORTH, NORTH_NORTH_EAST, NORTH_EAST, EAST_NORTH_EAST,
            EAST, EAST_SOUTH_EAST, SOUTH_EAST, SOUTH_SOUTH_EAST, SOUTH, SOUTH_SOUTH_WEST, SOUTH_WEST, WEST_SOUTH_WEST,
            WEST, WEST_NORTH_WEST, NORTH_WEST, NORTH_NORTH_WEST};

    // blacklisted materials are matched as wrench.item is
    public static boolean isBlockBlacklisted(Block block, FileConfiguration config) {
        // A name that matches no material gives null, which no block type equals, so that name is
        // skipped.
        return config.getStringList("blacklist").stream().anyMatch(name -> Material.matchMaterial(name) == block.getType());
    }

    public static boolean isEntityBlackListed(EntityType type, FileConfiguration config) {
        // Entities compare by enum name ignoring case, so armor_stand matches ARMOR_STAND.
        return config.getStringList("blacklist").stream().anyMatch(name -> name.equalsIgnoreCase(type.name()));
    }

    public static BlockFace[] getOrderedRotatableBlockFaces() {
        // A copy, so callers cannot reorder the shared array.
        return ROTATABLE_BLOCK_FACES.clone();
    }
}
