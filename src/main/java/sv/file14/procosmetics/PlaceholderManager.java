/*
 * When built, finds which placeholder plugins are installed, registers this plugin's own
 * placeholders with each one, and keeps a replacer for each plugin found. replacePlaceholders then
 * runs a string through every hooked plugin before filling two built-in tokens.
 */
package sv.file14.procosmetics;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.nms.NmsVersion;
import sv.file14.procosmetics.user.User;

public class PlaceholderManager {
    private final Core core;
    private PlaceholderApiReplacer placeholderApiReplacer;
    private MvdwPlaceholderReplacer mvdwReplacer;

    public PlaceholderManager(Core core) {
        this.core = core;
        Logger logger = core.getLogger();

        // Each hook depends only on whether a plugin with that name is loaded. Both hooks can be
        // active at once, and a missing plugin leaves its replacer null.
        if (core.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            logger.info("Hooking into PlaceholderAPI...");
            new CorePlaceholderExpansion(core).register();
            placeholderApiReplacer = new PlaceholderApiReplacer();
        }

        if (core.getServer().getPluginManager().getPlugin("MVdWPlaceholderAPI") != null) {
            logger.info("Hooking into MVdWPlaceholderAPI...");
            new PlaceholderRegistrar(core);
            mvdwReplacer = new MvdwPlaceholderReplacer();
        }
    }

    public String replacePlaceholders(User user, String string) {
        Player player = user.getPlayer();
        // With no player, the string comes back unchanged, including the built-in tokens.
        if (player == null) return string;

        if (placeholderApiReplacer != null) string = placeholderApiReplacer.replacePlaceholders(player, string);

        if (mvdwReplacer != null) string = mvdwReplacer.replacePlaceholders(player, string);

        // Built-in tokens are filled last, so a hooked plugin that has already resolved %coins% or
        // %ping% wins. Both values are looked up on every call.
        string = string.replace("%coins%", "" + core.getCoinManager().getCoinProvider().getCoins(user));
        string = string.replace("%ping%", "" + NmsVersion.getPing(player));

        return string;
    }
}
