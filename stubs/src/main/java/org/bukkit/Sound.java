// Stand-in of the server API.
package org.bukkit;

public enum Sound { ENTITY_FISHING_BOBBER_RETRIEVE }
