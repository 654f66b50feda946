// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    FileConfiguration getConfig();

    void saveConfig();
}
