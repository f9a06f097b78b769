// Stand-in of the server API.
package org.bukkit;

public enum Axis { X, Y, Z }
