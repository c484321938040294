// Bukkit API stand-in.
package org.bukkit.permissions;

public enum PermissionDefault { OP }
