// Stand-in for a Minecraft network packet (net.minecraft.server.Packet): the values it carries, recorded per player.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NmsPacket {
    private final Map<String, Object> values = new LinkedHashMap<>();
    // The server tick it was sent at (set when recorded).
    long tick;

    protected void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public long getTick() {
        return tick;
    }

    public int getEntityId() {
        Object id = values.get("id");
        return id instanceof Integer ? (Integer) id : -1;
    }

    /** The per-version class name without the "PacketPlayOut" prefix, e.g. "EntityTeleport". */
    public String getName() {
        return getClass().getSimpleName().replace("PacketPlayOut", "");
    }

    @Override
    public String toString() {
        return getName() + values;
    }
}
