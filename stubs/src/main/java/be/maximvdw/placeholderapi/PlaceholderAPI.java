// Stand-in for MVdWPlaceholderAPI (be.maximvdw.placeholderapi.PlaceholderAPI): {placeholder} replaced through registered replacers.
package be.maximvdw.placeholderapi;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class PlaceholderAPI {
    private static final Map<String, PlaceholderReplacer> REPLACERS = new ConcurrentHashMap<>();

    private PlaceholderAPI() {
    }

    public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
        if (plugin == null || placeholder == null || replacer == null) {
            return false;
        }
        REPLACERS.put(placeholder.toLowerCase(Locale.ROOT), replacer);
        return true;
    }

    public static String replacePlaceholders(Player player, String text) {
        return replacePlaceholders((OfflinePlayer) player, text);
    }

    public static String replacePlaceholders(OfflinePlayer player, String text) {
        if (text == null) {
            return null;
        }
        String out = text;
        for (Map.Entry<String, PlaceholderReplacer> e : REPLACERS.entrySet()) {
            String key = "{" + e.getKey() + "}";
            if (out.toLowerCase(Locale.ROOT).contains(key)) {
                String value = e.getValue().onPlaceholderReplace(new PlaceholderReplaceEvent(player));
                out = out.replaceAll("(?i)" + java.util.regex.Pattern.quote(key), java.util.regex.Matcher.quoteReplacement(String.valueOf(value)));
            }
        }
        return out;
    }
}
