// Stand-in of the server API.
package org.bukkit.command;

public class Command {
}
