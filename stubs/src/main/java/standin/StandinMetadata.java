// Stand-in for the server's metadata store (Metadatable of entities, blocks and worlds).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

public class StandinMetadata implements Metadatable {
    private final Map<String, List<MetadataValue>> values = new HashMap<>();

    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> list = values.computeIfAbsent(key, k -> new ArrayList<>());
        list.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
        list.add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(values.getOrDefault(key, List.of()));
    }

    public boolean hasMetadata(String key) {
        return values.containsKey(key) && !values.get(key).isEmpty();
    }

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
