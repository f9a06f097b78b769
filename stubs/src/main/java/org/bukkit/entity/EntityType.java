// Stand-in of the server API.
package org.bukkit.entity;

public enum EntityType { ARMOR_STAND, PLAYER }
