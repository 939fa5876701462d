// Stand-in for net.minecraft.server.v1_16_R3.PacketPlayOutEntityVelocity (the entity velocity packet).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityVelocity extends NmsPackets.Velocity implements Packet {
    public PacketPlayOutEntityVelocity(Entity entity) {
        super(entity);
    }
}
