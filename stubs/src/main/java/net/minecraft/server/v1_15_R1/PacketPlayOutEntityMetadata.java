// Stand-in for net.minecraft.server.v1_15_R1.PacketPlayOutEntityMetadata (the entity metadata packet).
package net.minecraft.server.v1_15_R1;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityMetadata extends NmsPackets.Metadata implements Packet {
    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        super(id, watcher, all);
    }
}
