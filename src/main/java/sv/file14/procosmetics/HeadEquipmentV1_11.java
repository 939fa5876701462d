/*
 * Puts an item on a player's head, as others and the player see it, through packets on v1_11_R1
 * internals. updateHelmet converts the item once and stores two packets: a head equipment packet
 * for the owner's entity and a set-slot packet. showTo sends the set-slot packet to the owner and
 * the equipment packet to anyone else. updateViewer sends a one-off head item to a single player
 * instead.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_11_R1.EnumItemSlot;
import net.minecraft.server.v1_11_R1.Packet;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_11_R1.PacketPlayOutSetSlot;
import net.minecraft.server.v1_11_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.ViewerTrackerTask;

public class HeadEquipmentV1_11 extends ViewerTrackerTask {

    /**
     * ownerId and entityId used below are not declared here and come from ViewerTrackerTask.
     */
    public HeadEquipmentV1_11(Player owner, boolean startTimer) {
        super(owner, startTimer);
    }

    @Override
    public void showTo(Player viewer) {
        // A null viewer, such as an offline player's lookup, is ignored.
        if(viewer != null) {
            PlayerConnection connection = ((CraftPlayer)viewer).getHandle().playerConnection;
            // The owner gets ownerSlotPacket, everyone else equipmentPacket; updateHelmet builds both, so it must
            // run before this.
            if(!ownerId.equals(viewer.getUniqueId()))
                connection.sendPacket((Packet)equipmentPacket);
            else
                connection.sendPacket((Packet)ownerSlotPacket);
        }
    }

    @Override
    public void updateViewer(Player viewer, ItemStack itemStack) {
        // One-off head packet for this viewer only; equipmentPacket and ownerSlotPacket stay unchanged.
        net.minecraft.server.v1_11_R1.ItemStack item = CraftItemStack.asNMSCopy(itemStack);
        PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment(entityId, EnumItemSlot.HEAD, item);
        ((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public void updateHelmet(ItemStack helmet) {
        // Nothing is sent here; viewers see the new item only when showTo runs next. Both packets
        // hold the one converted stack.
        net.minecraft.server.v1_11_R1.ItemStack craftItemStack = CraftItemStack.asNMSCopy(helmet);
        equipmentPacket = new PacketPlayOutEntityEquipment(entityId, EnumItemSlot.HEAD, craftItemStack);
        ownerSlotPacket = new PacketPlayOutSetSlot(0, 5, craftItemStack);
    }
}
