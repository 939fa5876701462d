// Stand-in for net.minecraft.server.v1_14_R1.PacketPlayOutAnimation (the entity animation packet).
package net.minecraft.server.v1_14_R1;

import standin.nms.NmsPackets;

public class PacketPlayOutAnimation extends NmsPackets.Animation implements Packet {
    public PacketPlayOutAnimation(Entity entity, int action) {
        super(entity, action);
    }
}
