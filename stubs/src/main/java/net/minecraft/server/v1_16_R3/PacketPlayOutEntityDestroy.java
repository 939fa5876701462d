// Stand-in for net.minecraft.server.v1_16_R3.PacketPlayOutEntityDestroy (the entity destroy packet).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityDestroy extends NmsPackets.Destroy implements Packet {
    public PacketPlayOutEntityDestroy(int... ids) {
        super(ids);
    }
}
