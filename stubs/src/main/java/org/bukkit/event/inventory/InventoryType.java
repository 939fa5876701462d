// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryType).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), PLAYER(36), CRAFTING(5);

    /**
     * Bukkit exposes this through getDefaultSize.
     */
    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public enum SlotType {
        CONTAINER, QUICKBAR
    }
}
