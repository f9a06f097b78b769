// Stand-in of the server API: block data is a proxy of the material's kind; getX and setX share x.
package org.bukkit;

import static org.bukkit.block.BlockFace.*;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.*;
import org.bukkit.block.data.type.*;

public enum Material {
    AIR, GOLD_INGOT, CARROT_ON_A_STICK, STICK, STONE,
    END_PORTAL_FRAME(Directional.class, NORTH, EAST, SOUTH, WEST),
    FURNACE(Directional.class, NORTH, EAST, SOUTH, WEST),
    PISTON(Directional.class, NORTH, EAST, SOUTH, WEST, UP, DOWN),
    HOPPER(Directional.class, DOWN, NORTH, EAST, SOUTH, WEST),
    OAK_LOG(Orientable.class),
    OAK_SIGN(Rotatable.class),
    OAK_STAIRS(Stairs.class, NORTH, EAST, SOUTH, WEST),
    OAK_SLAB(Slab.class),
    OAK_DOOR(Door.class, NORTH, EAST, SOUTH, WEST);

    private final Class<?> kind;
    private final Set<BlockFace> faces;

    Material(Class<?> kind, BlockFace... faces) {
        this.kind = kind;
        this.faces = new TreeSet<>(List.of(faces));
    }

    Material() { this(BlockData.class); }

    /**
     * Accepts only an exact name in any case; Bukkit's matchMaterial also drops a minecraft:
     * prefix and turns spaces into underscores.
     */
    public static Material matchMaterial(String name) {
        return Arrays.stream(values()).filter(material -> material.name().equalsIgnoreCase(name)).findAny().orElse(null);
    }

    public BlockData createBlockData() {
        Map<String, Object> values = new TreeMap<>();
        for (Method method : kind.getMethods())
            if (method.getReturnType().isEnum())
                values.put(method.getName().substring(3).toLowerCase(), method.getName().equals("getFacing")
                        ? faces.iterator().next() : method.getReturnType().getEnumConstants()[0]);
        return blockData(values);
    }

    private BlockData blockData(Map<String, Object> values) {
        return (BlockData) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> {
            String name = method.getName();
            String property = name.substring(3).toLowerCase();
            switch (name) {
                case "toString":
                    // The string has no minecraft: prefix and lists only the stub interface's
                    // properties, unlike Bukkit block data.
                    return (name() + (values.isEmpty() ? "" : values)).replace('{', '[').replace('}', ']').replace(", ", ",").toLowerCase();
                case "clone":
                    return blockData(new TreeMap<>(values));
                case "getFaces":
                    return faces;
                case "getAxes":
                    return EnumSet.allOf(Axis.class);
            }
            if (name.startsWith("set"))
                values.put(property, args[0]);
            return values.get(property);
        });
    }
}
