package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

/**
 * Looks cosmetics up across the categories, and takes their items (a gadget in the hotbar) out of an inventory.
 */
public class CosmeticManager {

    /**
     * @return the cosmetic type of that variable name in any category, or null
     */
    public AbstractCosmeticType getCosmetic(String variableName) {
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            AbstractCosmeticType type = category.getType(variableName);
            if (type != null) {
                return type;
            }
        }
        return null;
    }

    /**
     * Removes every cosmetic's item from the player's inventory; equipping the cosmetics again gives them back.
     */
    public void removeCosmetics(Player player) {
        PlayerInventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (isCosmeticItem(inventory.getItem(slot))) {
                inventory.setItem(slot, null);
            }
        }
    }

    /**
     * @return whether the item is a cosmetic's item (a gadget in the hotbar)
     */
    public boolean isCosmeticItem(ItemStack item) {
        if (item == null) {
            return false;
        }
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            for (AbstractCosmeticType type : category.getTypes()) {
                if (type.getItem().isSimilar(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
