// Stand-in for the Bukkit API (org.bukkit.inventory.InventoryView).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();
    public abstract Inventory getBottomInventory();
    public abstract HumanEntity getPlayer();
    public abstract InventoryType getType();
    public abstract String getTitle();

    public Inventory getInventory(int rawSlot) {
        if (rawSlot == OUTSIDE || rawSlot < 0) {
            return null;
        }
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) {
            return rawSlot;
        }
        if (getType() == InventoryType.CRAFTING) {
            // The player's own view: 5-8 armour (helmet first), 9-35 storage, 36-44 hotbar.
            return rawSlot < 9 ? 44 - rawSlot : rawSlot >= 36 ? rawSlot - 36 : rawSlot;
        }
        int slot = rawSlot - top;
        // The player's storage rows come first in the view, then the hotbar.
        return slot >= 27 ? slot - 27 : slot + 9;
    }

    public ItemStack getItem(int rawSlot) {
        Inventory inventory = getInventory(rawSlot);
        return inventory == null ? null : inventory.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        Inventory inventory = getInventory(rawSlot);
        // A slot outside the view makes this call do nothing here, while Bukkit drops the item
        // into the world at the player's location.
        if (inventory != null) {
            inventory.setItem(convertSlot(rawSlot), item);
        }
    }

    public final void close() {
        getPlayer().closeInventory();
    }

}
