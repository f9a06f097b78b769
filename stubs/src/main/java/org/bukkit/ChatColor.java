// Stand-in of the server API.
package org.bukkit;

public enum ChatColor {
    /**
     * Two values only; Bukkit's ChatColor has every colour and format code.
     */
    RED, RESET;

    public static final char COLOR_CHAR = '\u00A7';

    @Override
    public String toString() { return COLOR_CHAR + (this == RED ? "c" : "r"); }
}
