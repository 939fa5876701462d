// Stand-in for net.minecraft.server.v1_13_R2.PacketPlayOutAttachEntity (the leash attach packet).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsPackets;

public class PacketPlayOutAttachEntity extends NmsPackets.Attach implements Packet {
    public PacketPlayOutAttachEntity(Entity attached, Entity holder) {
        super(-1, attached, holder);
    }
}
