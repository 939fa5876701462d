// Stand-in for the server's PlayerConnection: every packet sent to the player is recorded in order.
package standin.nms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NmsConnection {
    private final List<NmsPacket> packets = Collections.synchronizedList(new ArrayList<>());

    /** Records a packet as received; a null packet is dropped as the server drops it. */
    protected void record(Object packet) {
        if (packet != null) {
            if (org.bukkit.Bukkit.getServer() instanceof standin.StandinServer server) {
                ((NmsPacket) packet).tick = server.getCurrentTick();
            }
            packets.add((NmsPacket) packet);
        }
    }

    public List<NmsPacket> getPackets() {
        synchronized (packets) {
            return new ArrayList<>(packets);
        }
    }
}
