// Stand-in of the server API: it has no speakers, so sounds are printed.
package org.bukkit;

public class World {
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print("sound " + sound + " volume " + volume + " pitch " + pitch);
    }
}
