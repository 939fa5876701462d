// Stand-in for net.minecraft.server.v1_14_R1.PacketPlayOutSpawnEntity (the object spawn packet).
package net.minecraft.server.v1_14_R1;

import standin.nms.NmsPackets;

public class PacketPlayOutSpawnEntity extends NmsPackets.Spawn implements Packet {
    public PacketPlayOutSpawnEntity(Entity entity) {
        super(entity, -1);
    }
}
