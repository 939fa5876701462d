// Stand-in for org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack (copies between Bukkit and server item stacks).
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import net.minecraft.server.v1_14_R1.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return new ItemStack(item);
    }
}
