/*
 * Tests for and decodes the hidden string of a lore line with one shared pattern, so both methods
 * agree on what counts as hidden.
 */
package utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

/**
 * A hidden string in a lore line: each character follows ChatColor.COLOR_CHAR, so the client shows
 * none, framed by "§{" and "§}", which no colour code is: "§{§r§w§r§e§n§c§h§}" hides "rwrench".
 */
public class HiddenStringUtils {

    private static final String MARK = String.valueOf(ChatColor.COLOR_CHAR);
    private static final Pattern HIDDEN = Pattern.compile(MARK + "\\{((?:" + MARK + "[^}])*)" + MARK + "}");

    public static boolean hasHiddenString(String line) {
        return HIDDEN.matcher(line).find();
    }

    public static String extractHiddenString(String line) {
        Matcher matcher = HIDDEN.matcher(line);
        // Each mark-and-character pair loses its mark, so "§{§o§t§h§e§r§}" gives "other"; a line
        // without the frame gives null.
        return matcher.find() ? matcher.group(1).replaceAll(MARK + "(.)", "$1") : null;
    }
}
