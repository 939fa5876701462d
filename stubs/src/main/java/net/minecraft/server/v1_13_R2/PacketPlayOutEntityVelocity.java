// Stand-in for net.minecraft.server.v1_13_R2.PacketPlayOutEntityVelocity (the entity velocity packet).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityVelocity extends NmsPackets.Velocity implements Packet {
    public PacketPlayOutEntityVelocity(Entity entity) {
        super(entity);
    }
}
