// Stand-in for the Bukkit API (org.bukkit.plugin.PluginLogger): the plug-in's logger, lines prefixed with its name.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.plugin.Plugin;

class PluginLogger extends Logger {
    private final String prefix;

    PluginLogger(Plugin plugin) {
        super(plugin.getClass().getCanonicalName(), null);
        this.prefix = "[" + plugin.getName() + "] ";
        setParent(plugin.getServer().getLogger());
    }

    @Override
    public void log(LogRecord record) {
        record.setMessage(prefix + record.getMessage());
        super.log(record);
    }
}
