// Stand-in for the server's DataWatcher: an entity's watched values by name, with the ones changed since the last send.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class NmsDataWatcher {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Set<String> dirty = new LinkedHashSet<>();

    public synchronized void set(String key, Object value) {
        if (!values.containsKey(key) || !java.util.Objects.equals(values.get(key), value)) {
            dirty.add(key);
        }
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /** All values, or only those changed since the last snapshot; either way the changes count as sent. */
    public synchronized Map<String, Object> snapshot(boolean all) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (all || dirty.contains(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        dirty.clear();
        return out;
    }
}
