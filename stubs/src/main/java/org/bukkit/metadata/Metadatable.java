// Stand-in for the Bukkit API (org.bukkit.metadata.Metadatable).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface Metadatable {
    boolean hasMetadata(String key);
    void removeMetadata(String key, Plugin owningPlugin);
}
