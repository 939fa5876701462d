// Stand-in for net.minecraft.server.v1_13_R2.PacketPlayOutEntityMetadata (the entity metadata packet).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityMetadata extends NmsPackets.Metadata implements Packet {
    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        super(id, watcher, all);
    }
}
