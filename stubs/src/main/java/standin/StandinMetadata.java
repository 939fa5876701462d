// Stand-in for the server's metadata store (Metadatable of entities, blocks and worlds).
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

public class StandinMetadata implements Metadatable {
    private final Map<String, List<MetadataValue>> values = new HashMap<>();

    public boolean hasMetadata(String key) {
        return values.containsKey(key) && !values.get(key).isEmpty();
    }

    /**
     * A null plugin is not rejected here; Bukkit's metadata store throws IllegalArgumentException
     * for it.
     */
    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> list = values.get(key);
        if (list != null) {
            list.removeIf(v -> v.getOwningPlugin() == owningPlugin);
            if (list.isEmpty()) {
                values.remove(key);
            }
        }
    }
}
