// Stand-in for net.minecraft.server.v1_10_R1.ItemStack (the server's item stack).
package net.minecraft.server.v1_10_R1;

import standin.nms.NmsItemStack;

public final class ItemStack extends NmsItemStack {
    public ItemStack(org.bukkit.inventory.ItemStack item) {
        super(item);
    }
}
