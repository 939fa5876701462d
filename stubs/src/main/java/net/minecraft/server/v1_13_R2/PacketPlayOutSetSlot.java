// Stand-in for net.minecraft.server.v1_13_R2.PacketPlayOutSetSlot (the inventory slot packet).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsPackets;

public class PacketPlayOutSetSlot extends NmsPackets.SetSlot implements Packet {
    public PacketPlayOutSetSlot(int window, int slot, ItemStack item) {
        super(window, slot, item);
    }
}
