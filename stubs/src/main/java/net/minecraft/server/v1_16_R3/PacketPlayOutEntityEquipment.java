// Stand-in for net.minecraft.server.v1_16_R3.PacketPlayOutEntityEquipment (the entity equipment packet).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsPackets;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public class PacketPlayOutEntityEquipment extends NmsPackets.Equipment implements Packet {
    public PacketPlayOutEntityEquipment(int id, List<Pair<EnumItemSlot, ItemStack>> slots) {
        super(id);
        for (Pair<EnumItemSlot, ItemStack> pair : slots) {
            slot(pair.getFirst().name(), pair.getSecond());
        }
    }
}
