// Stand-in for net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving (the living entity spawn packet).
package net.minecraft.server.v1_8_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutSpawnEntityLiving extends NmsPackets.Spawn implements Packet {
    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        super(entity, -1);
    }
}
