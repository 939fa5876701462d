/*
 * Fills placeholders in a string for a player through PlaceholderAPI's setPlaceholders call.
 */
package sv.file14.procosmetics;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class PlaceholderApiReplacer extends PlaceholderReplacer {

    @Override
    public String replacePlaceholders(Player player, String string) {
        return PlaceholderAPI.setPlaceholders(player, string);
    }
}
