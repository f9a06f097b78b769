// Stand-in of the server API.
package org.bukkit;

import org.bukkit.plugin.Plugin;

/**
 * Checks no key characters; Bukkit's rejects invalid keys.
 */
public record NamespacedKey(Plugin plugin, String key) {
}
