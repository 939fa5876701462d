// Stand-in for net.minecraft.server.v1_13_R2.PacketPlayOutEntityEquipment (the entity equipment packet).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityEquipment extends NmsPackets.Equipment implements Packet {
    public PacketPlayOutEntityEquipment(int id, EnumItemSlot slot, ItemStack item) {
        super(id);
        slot(slot.name(), item);
    }
}
