/*
 * Common base for placeholder hooks: each subclass rewrites one string for a given player.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;

public abstract class PlaceholderReplacer {
    public abstract String replacePlaceholders(Player player, String string);
}
