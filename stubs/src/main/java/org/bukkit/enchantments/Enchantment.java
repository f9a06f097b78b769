// Stand-in of the server API.
package org.bukkit.enchantments;

public enum Enchantment { LURE }
