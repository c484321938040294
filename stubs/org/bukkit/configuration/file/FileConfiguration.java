// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

/**
 * Dotted paths aren't followed into nested sections, unlike Bukkit.
 */
public record FileConfiguration(Map<String, Object> values) {
    public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean value ? value : def; }
    public String getString(String path, String def) { return Objects.toString(values.get(path), def); }
}
