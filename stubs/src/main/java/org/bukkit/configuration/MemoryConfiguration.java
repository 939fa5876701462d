// Stand-in for the Bukkit API (org.bukkit.configuration.MemoryConfiguration).
package org.bukkit.configuration;


public class MemoryConfiguration extends MemorySection implements Configuration {
    protected Configuration defaults;

    public MemoryConfiguration() {
    }

    /**
     * Bukkit rejects null defaults; this stub stores null.
     */
    public void setDefaults(Configuration defaults) { this.defaults = defaults; }
    public Configuration getDefaults() { return defaults; }
}
