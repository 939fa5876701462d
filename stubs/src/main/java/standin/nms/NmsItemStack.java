// Stand-in for the server's ItemStack: a copy of a Bukkit item stack, empty for null or air.
package standin.nms;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public abstract class NmsItemStack {
    private final ItemStack item;

    protected NmsItemStack(ItemStack item) {
        this.item = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public boolean isEmpty() {
        return item == null;
    }

    @Override
    public String toString() {
        return item == null ? "AIR" : item.getType() + "x" + item.getAmount();
    }
}
