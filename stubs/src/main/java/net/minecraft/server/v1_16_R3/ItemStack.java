// Stand-in for net.minecraft.server.v1_16_R3.ItemStack (the server's item stack).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsItemStack;

public final class ItemStack extends NmsItemStack {
    public ItemStack(org.bukkit.inventory.ItemStack item) {
        super(item);
    }
}
