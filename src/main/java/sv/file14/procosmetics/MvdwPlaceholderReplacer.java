/*
 * Replaces placeholders in a string for a player by handing the string to the MVdWPlaceholderAPI
 * plugin's replacer.
 */
package sv.file14.procosmetics;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class MvdwPlaceholderReplacer extends PlaceholderReplacer {

    @Override
    public String replacePlaceholders(Player player, String string) {
        return PlaceholderAPI.replacePlaceholders(player, string);
    }
}
