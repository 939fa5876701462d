// Stand-in for net.minecraft.server.v1_13_R2.PacketPlayOutAnimation (the entity animation packet).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsPackets;

public class PacketPlayOutAnimation extends NmsPackets.Animation implements Packet {
    public PacketPlayOutAnimation(Entity entity, int action) {
        super(entity, action);
    }
}
