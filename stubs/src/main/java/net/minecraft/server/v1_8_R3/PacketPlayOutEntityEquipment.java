// Stand-in for net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment (the entity equipment packet).
package net.minecraft.server.v1_8_R3;

import standin.nms.NmsPackets;

public class PacketPlayOutEntityEquipment extends NmsPackets.Equipment implements Packet {
    // Slots of this protocol: 0 hand, 1 boots, 2 leggings, 3 chestplate, 4 helmet.
    private static final String[] SLOTS = {"MAINHAND", "FEET", "LEGS", "CHEST", "HEAD"};

    public PacketPlayOutEntityEquipment(int id, int slot, ItemStack item) {
        super(id);
        slot(SLOTS[slot], item);
    }
}
