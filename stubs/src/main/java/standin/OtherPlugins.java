// Stand-in for the other plug-ins' own actions: a vanish plug-in vanishing a player, a placeholder plug-in parsing text.
package standin;

import com.Zrips.CMI.events.CMIPlayerUnVanishEvent;
import com.Zrips.CMI.events.CMIPlayerVanishEvent;
import de.myzelyam.api.vanish.PlayerHideEvent;
import de.myzelyam.api.vanish.PlayerShowEvent;
import net.ess3.api.IUser;
import net.ess3.api.events.VanishStatusChangeEvent;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public final class OtherPlugins {
    private OtherPlugins() {
    }

    /** Vanishes (or shows) a player through the named plug-in: its event first, then hidden from the others. */
    public static boolean vanish(Player player, String plugin, boolean on) {
        IUser user = () -> player;
        Event event = switch (plugin.toLowerCase(java.util.Locale.ROOT)) {
            case "essentials" -> new VanishStatusChangeEvent(user, on);
            case "supervanish", "premiumvanish" -> on ? new PlayerHideEvent(player) : new PlayerShowEvent(player);
            case "cmi" -> on ? new CMIPlayerVanishEvent(player) : new CMIPlayerUnVanishEvent(player);
            default -> throw new IllegalArgumentException("no vanish plug-in " + plugin + " (Essentials, SuperVanish, CMI)");
        };
        Bukkit.getPluginManager().callEvent(event);
        if (event instanceof Cancellable c && c.isCancelled()) {
            return false;
        }
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other != player) {
                if (on) {
                    other.hidePlayer(player);
                } else {
                    other.showPlayer(player);
                }
            }
        }
        return true;
    }

    /** Text with PlaceholderAPI's and then MVdWPlaceholderAPI's placeholders replaced. */
    public static String placeholders(Player player, String text) {
        return be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, text));
    }
}
