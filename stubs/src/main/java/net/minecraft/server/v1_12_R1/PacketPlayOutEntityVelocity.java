// Stand-in for net.minecraft.server.v1_12_R1.PacketPlayOutEntityVelocity (the entity velocity packet).
package net.minecraft.server.v1_12_R1;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityVelocity extends NmsPackets.Velocity implements Packet {
    public PacketPlayOutEntityVelocity(Entity entity) {
        super(entity);
    }
}
