// Stand-in for the server's player inventory (CraftInventoryPlayer): 0-8 hotbar, 9-35 storage, 36-39 armour, 40 off hand.
package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayerInventory extends StandinInventory implements PlayerInventory {
    private final HumanEntity owner;
    private int heldSlot;

    public StandinPlayerInventory(HumanEntity owner) {
        super(owner, 41, "container.inventory", InventoryType.PLAYER);
        this.owner = owner;
    }

    @Override
    protected int storageSize() {
        return 36;
    }

    @Override
    public int getSize() {
        return 36;
    }

    public ItemStack getHelmet() { return items[39]; }
    public void setHelmet(ItemStack helmet) { setItem(39, helmet); }
    public ItemStack getItemInHand() { return items[heldSlot]; }
    public void setItemInHand(ItemStack stack) { setItem(heldSlot, stack); }
    public int getHeldItemSlot() { return heldSlot; }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        // Only stores the index, whereas CraftBukkit also sends the new held slot to the player's
        // client.
        heldSlot = slot;
    }

    @Override
    public HumanEntity getHolder() { return owner; }
}
