package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Gives the menu item and opens the inventory menus by key ("main": one item per enabled cosmetic category).
 */
public class MenuManager {

    private static final int MENU_ITEM_SLOT = 8;

    private final Core core;
    private final ItemStack menuItem;
    private final Map<String, Menu> menus = new HashMap<>();

    public MenuManager(final Core core) {
        this.core = core;
        this.menuItem = new ItemBuilder(Material.CHEST).setName("§aCosmetics §7(Right click)").build();
        this.menus.put("main", this::openMainMenu);
    }

    /**
     * Puts the menu item into the player's hotbar.
     */
    public void giveMenuItem(final Player player) {
        player.getInventory().setItem(MENU_ITEM_SLOT, this.menuItem.clone());
    }

    public boolean isMenuItem(final ItemStack itemStack) {
        return itemStack != null && itemStack.isSimilar(this.menuItem);
    }

    public Menu getMenu(final String key) {
        return this.menus.get(key);
    }

    /**
     * Opens the main 3D menu, unless the reopen block of a menu that just closed is on.
     */
    public void open3DMenu(final User user) {
        if (user.isCanOpen())
            new CategoryMenu(this.core, user).open();
    }

    private void openMainMenu(final User user) {
        final CosmeticCategoryType[] categoryTypes = Arrays.stream(CosmeticCategoryType.values()).filter(CosmeticCategoryType::isEnabled).toArray(CosmeticCategoryType[]::new);
        final MenuInventory inventory = new MenuInventory(user, "Cosmetics", (categoryTypes.length + 8) / 9);

        for (int slot = 0; slot < categoryTypes.length; slot++) {
            final CosmeticCategoryType categoryType = categoryTypes[slot];
            // A category's item closes the chest and shows that category's 3D menu.
            inventory.setButton(slot, new MenuButton(categoryType.getMenuItem().getItemStack(), click -> {
                user.getPlayer().closeInventory();
                if (user.isCanOpen())
                    categoryType.get3DMenu(this.core, user).open();
            }));
        }
        inventory.open();
    }
}
