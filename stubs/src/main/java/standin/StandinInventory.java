// Stand-in for the server's inventory (CraftInventory): slots, title, holder and viewers.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandinInventory implements Inventory, HorseInventory {
    protected final ItemStack[] items;
    private final InventoryHolder holder;
    private final String title;
    private final InventoryType type;
    final List<HumanEntity> viewers = new ArrayList<>();

    public StandinInventory(InventoryHolder holder, int size, String title) {
        this(holder, size, title, InventoryType.CHEST);
    }

    public StandinInventory(InventoryHolder holder, int size, String title, InventoryType type) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
        this.type = type;
    }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item == null || item.getType() == Material.AIR ? null : item; }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i].clone();
            for (int s = 0; s < storageSize() && item.getAmount() > 0; s++) {
                if (items[s] != null && items[s].isSimilar(item) && items[s].getAmount() < item.getMaxStackSize()) {
                    int move = Math.min(item.getAmount(), item.getMaxStackSize() - items[s].getAmount());
                    items[s].setAmount(items[s].getAmount() + move);
                    item.setAmount(item.getAmount() - move);
                }
            }
            for (int s = 0; s < storageSize() && item.getAmount() > 0; s++) {
                if (items[s] == null) {
                    // An empty slot takes the whole remaining amount, even beyond getMaxStackSize,
                    // so 100 stones go into one slot; CraftInventory fills an empty slot only up
                    // to the max stack size and spreads the rest.
                    items[s] = item;
                    item = item.clone();
                    item.setAmount(0);
                }
            }
            if (item.getAmount() > 0) {
                left.put(i, item);
            }
        }
        return left;
    }

    /** Slots that addItem fills (a player's armour slots are not part of it). */
    protected int storageSize() {
        return items.length;
    }

    public ItemStack[] getContents() { return Arrays.copyOf(items, items.length); }

    public void clear() { Arrays.fill(items, null); }
    public InventoryType getType() { return type; }
    public InventoryHolder getHolder() { return holder; }
    public Iterator<ItemStack> iterator() { return Arrays.asList(getContents()).iterator(); }

    // HorseInventory: slot 0 saddle, slot 1 armour.
    public void setSaddle(ItemStack stack) { setItem(0, stack); }
}
