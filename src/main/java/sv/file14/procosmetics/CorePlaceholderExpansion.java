/*
 * Answers PlaceholderAPI requests under the identifier procosmetics, with the author and version
 * read from the plugin description. Each request is checked first against the global activation
 * state. Then the player's User is looked up, and the coin, equipped-cosmetic and treasure-key
 * placeholders are answered from it. Each of these falls back to fixed text when there is no
 * loaded user.
 */
package sv.file14.procosmetics;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

/**
 * The PlaceholderAPI expansion: %procosmetics_coins%, %procosmetics_cosmetics_activated%,
 * %procosmetics_equipped_<category>% and %procosmetics_treasures_<treasure>%, answered as PlaceholderRegistrar
 * answers them for MVdWPlaceholderAPI.
 */
public class CorePlaceholderExpansion extends PlaceholderExpansion {

    private final Core core;

    public CorePlaceholderExpansion(Core core) {
        this.core = core;
    }

    @Override
    public String getIdentifier() {
        return "procosmetics";
    }

    @Override
    public String getAuthor() {
        return String.join(", ", core.getDescription().getAuthors());
    }

    @Override
    public String getVersion() {
        return core.getDescription().getVersion();
    }

    @Override
    public boolean persist() {
        // Returning true keeps the expansion registered when PlaceholderAPI reloads its
        // expansions.
        return true;
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        // This is checked before any user lookup, so it works with a null player.
        if (params.equals("cosmetics_activated")) {
            if (core.getFunction() == null) return "Function Deactivated";
            return core.getFunction().isDeactivated() ? "Deactivated" : "Activated";
        }
        // A null player or missing user leaves loaded false, so the per-user placeholders answer
        // "-", "None" or "0" instead of touching the user.
        User user = player == null ? null : core.getUserManager().getUser(player);
        boolean loaded = user != null && user.isLoaded();
        if (params.equals("coins")) {
            return loaded ? core.getCoinManager().getCoinProvider().getCoins(user) + "" : "-";
        }
        for (CosmeticCategoryType categoryType : CosmeticCategoryType.values()) {
            // The match is exact: "equipped_" followed by a category's singular name.
            if (params.equals("equipped_" + categoryType.getSingularName())) {
                return loaded && user.hasCosmetic(categoryType) ? user.getCosmetic(categoryType).getCosmeticType().getName() : "None";
            }
        }
        for (Treasure treasure : core.getTreasureManager().getTreasures()) {
            // String.equals makes the treasure name case-sensitive.
            if (params.equals("treasures_" + treasure.getName())) {
                return loaded ? user.getTreasureKeys(treasure) + "" : "0";
            }
        }
        // Null tells PlaceholderAPI the placeholder is unknown, so its text is left as typed.
        return null;
    }
}
