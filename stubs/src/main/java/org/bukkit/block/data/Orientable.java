// Stand-in of the server API.
package org.bukkit.block.data;

import java.util.Set;

import org.bukkit.Axis;

public interface Orientable extends BlockData {
    Set<Axis> getAxes();

    Axis getAxis();

    void setAxis(Axis axis);
}
