// Stand-in for net.minecraft.server.v1_8_R3.PacketPlayOutAttachEntity (the entity attach (leash with mode 1) packet).
package net.minecraft.server.v1_8_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutAttachEntity extends NmsPackets.Attach implements Packet {
    public PacketPlayOutAttachEntity(int mode, Entity attached, Entity holder) {
        super(mode, attached, holder);
    }
}
