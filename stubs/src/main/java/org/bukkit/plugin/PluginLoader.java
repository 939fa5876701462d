// Stand-in for the Bukkit API (org.bukkit.plugin.PluginLoader).
package org.bukkit.plugin;

public interface PluginLoader {
    void enablePlugin(Plugin plugin);
    void disablePlugin(Plugin plugin);
}
