/*
 * Registers this plugin's placeholders with MVdWPlaceholderAPI: a coin count, an activation
 * status, the equipped cosmetic for each category and the key count for each treasure. Every
 * per-player placeholder returns a fixed fallback when there is no player, or when the user is
 * missing or not yet loaded.
 */
package sv.file14.procosmetics;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

public class PlaceholderRegistrar {

    public PlaceholderRegistrar(Core core) {
        // Shows "-" instead of a number until the user's data is loaded.
        PlaceholderAPI.registerPlaceholder(core, "procosmetics_coins", placeholderReplaceEvent -> {
            Player player = placeholderReplaceEvent.getPlayer();
            if (player == null) {
                return "-";
            }
            User user = core.getUserManager().getUser(player);
            if (user == null || !user.isLoaded()) {
                return "-";
            }
            return core.getCoinManager().getCoinProvider().getCoins(user) + "";
        });

        PlaceholderAPI.registerPlaceholder(core, "procosmetics_cosmetics_activated", placeholderReplaceEvent -> {
            // Reports "Function Deactivated" when core has no function object. Otherwise it
            // reports that object's state at the time of each request.
            if(core.getFunction() == null) return "Function Deactivated";
            return core.getFunction().isDeactivated() ? "Deactivated" : "Activated";
        });

        // One placeholder is registered per category, named after the category's singular name. A
        // player with nothing equipped in that category sees "None".
        for (CosmeticCategoryType categoryType : CosmeticCategoryType.values()) {
            PlaceholderAPI.registerPlaceholder(core, "procosmetics_equipped_" + categoryType.getSingularName(), placeholderReplaceEvent -> {
                Player player = placeholderReplaceEvent.getPlayer();
                if (player == null) {
                    return "None";
                }
                User user = core.getUserManager().getUser(player);
                if (user == null || !user.isLoaded()) {
                    return "None";
                }
                return user.hasCosmetic(categoryType) ? user.getCosmetic(categoryType).getCosmeticType().getName() : "None";
            });
        }

        // The treasures are read only once, here, so only those known when this registrar is built
        // get a placeholder. Each one shows the user's key count as text, or "0".
        for (Treasure treasure : core.getTreasureManager().getTreasures()) {
            PlaceholderAPI.registerPlaceholder(core, "procosmetics_treasures_" + treasure.getName(), placeholderReplaceEvent -> {
                Player player = placeholderReplaceEvent.getPlayer();
                if (player == null) {
                    return "0";
                }
                User user = core.getUserManager().getUser(player);
                if (user == null || !user.isLoaded()) {
                    return "0";
                }
                return user.getTreasureKeys(treasure) + "";
            });
        }
    }
}
