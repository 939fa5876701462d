// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryType).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), PLAYER(36), HOPPER(5), DISPENSER(9), WORKBENCH(10), CRAFTING(5);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public enum SlotType {
        RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE, FUEL
    }
}
