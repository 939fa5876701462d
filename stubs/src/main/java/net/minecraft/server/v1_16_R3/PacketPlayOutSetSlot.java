// Stand-in for net.minecraft.server.v1_16_R3.PacketPlayOutSetSlot (the inventory slot packet).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutSetSlot extends NmsPackets.SetSlot implements Packet {
    public PacketPlayOutSetSlot(int window, int slot, ItemStack item) {
        super(window, slot, item);
    }
}
