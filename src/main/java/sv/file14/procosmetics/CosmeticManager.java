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
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            for (AbstractCosmeticType type : category.getTypes()) {
                ItemStack cosmeticItem = type.getItem();
                for (int slot = 0; slot < inventory.getSize(); slot++) {
                    if (cosmeticItem.isSimilar(inventory.getItem(slot))) {
                        inventory.setItem(slot, null);
                    }
                }
            }
        }
    }
}
