// Stand-in, see README.md.
package org.bukkit.configuration.file;

import java.util.List;

public interface FileConfiguration {

    Object get(String path);

    default String getString(String path) {
        return (String) get(path);
    }

    default List<String> getStringList(String path) {
        return (List<String>) get(path);
    }

    default int getInt(String path) {
        // A missing key throws NullPointerException here; Bukkit returns 0.
        return (Integer) get(path);
    }
}
