// Stand-in for the Bukkit API (org.bukkit.configuration.MemoryConfiguration).
package org.bukkit.configuration;

import java.util.Map;

public class MemoryConfiguration extends MemorySection implements Configuration {
    protected Configuration defaults;
    private final ConfigurationOptions options = new ConfigurationOptions();

    public MemoryConfiguration() {
    }

    public void addDefaults(Map<String, Object> values) {
        values.forEach(this::addDefault);
    }

    public void setDefaults(Configuration defaults) { this.defaults = defaults; }
    public Configuration getDefaults() { return defaults; }
    public ConfigurationOptions options() { return options; }
}
