package sv.file14.procosmetics;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import sv.file14.procosmetics.user.User;

/**
 * A chest menu open for one user: items at slots, each with the button its click runs. The user holds it while it
 * is open.
 */
public class MenuInventory implements InventoryHolder {

    @Getter
    private final User user;
    @Getter
    private final Inventory inventory;
    private final Map<Integer, MenuButton> buttons = new HashMap<>();

    public MenuInventory(final User user, final String title, final int rows) {
        this.user = user;
        this.inventory = Bukkit.createInventory(this, rows * 9, title);
    }

    public void setButton(final int slot, final MenuButton button) {
        this.buttons.put(slot, button);
        this.inventory.setItem(slot, button.getItemStack());
    }

    public void open() {
        // The player's previous menu closes first, so its close does not clear this one.
        this.user.getPlayer().openInventory(this.inventory);
        this.user.setMenuInventory(this);
    }

    public void click(final int slot) {
        final MenuButton button = this.buttons.get(slot);
        if (button != null)
            button.click(this.user);
    }
}
