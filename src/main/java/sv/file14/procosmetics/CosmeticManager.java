package sv.file14.procosmetics;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Looks cosmetics up across the categories and takes a player's cosmetics off.
 */
public class CosmeticManager {

    private final Core core;

    public CosmeticManager(Core core) {
        this.core = core;
    }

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
     * Unequips the player's cosmetics (their entities go); the user keeps them to equip them again.
     */
    public void removeCosmetics(Player player) {
        User user = core.getUserManager().getUser(player);
        if (user != null) {
            user.unequipCosmetics(false);
        }
    }
}
