// Stand-in for net.minecraft.server.v1_15_R1.PacketPlayOutEntityHeadRotation (the entity head rotation packet).
package net.minecraft.server.v1_15_R1;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityHeadRotation extends NmsPackets.HeadRotation implements Packet {
    public PacketPlayOutEntityHeadRotation(Entity entity, byte angle) {
        super(entity, angle);
    }
}
