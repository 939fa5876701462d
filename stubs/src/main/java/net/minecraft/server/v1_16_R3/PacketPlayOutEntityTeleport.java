// Stand-in for net.minecraft.server.v1_16_R3.PacketPlayOutEntityTeleport (the entity teleport packet).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityTeleport extends NmsPackets.Teleport implements Packet {
    public PacketPlayOutEntityTeleport(Entity entity) {
        super(entity);
    }
}
