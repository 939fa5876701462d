/*
 * A sample client of the cosmetics API. One command reads and changes a player's coins and menu
 * through static API calls, and three event handlers echo the API's treasure and unequip events
 * back to the player. The handlers only receive events after onEnable has registered the plug-in
 * as its own listener. The command's first argument picks the action, in any letter case, and a
 * false return makes the server show the command's usage text.
 */
package sv.file14.procosmetics.example;

import java.util.Locale;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import sv.file14.procosmetics.api.API;
import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerUnequipCosmeticEvent;

/**
 * Another plug-in as it would use the API: its command /apiexample sets coins, hands out and opens the menu and tells
 * what the API knows of the player; its listener tells the player of the API's events.
 */
public class ExampleApiPlugin extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // The same object is both the listener and its owning plug-in, so the three @EventHandler
        // methods below get events from here on.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command-block senders get a message and true, so no usage text follows it.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only a player can use /" + label + ".");
            return true;
        }
        // With no arguments the action is the empty string, which falls to the default branch;
        // Locale.ROOT keeps "INFO" lowering to "info" whatever the server's language.
        String action = args.length > 0 ? args[0].toLowerCase(Locale.ROOT) : "";
        switch (action) {
            case "coins" -> {
                // "/apiexample coins" with no amount shows the usage.
                if (args.length < 2) {
                    return false;
                }
                try {
                    // A non-number such as "ten" throws and shows the usage; negative numbers are
                    // passed to the API as they are.
                    API.setCoins(player, Integer.parseInt(args[1]));
                } catch (NumberFormatException e) {
                    return false;
                }
                // The amount is read back from the API rather than echoed from the argument, so
                // the message shows what the API now reports.
                player.sendMessage("Your coins are set to " + API.getCoins(player) + ".");
            }
            case "menu" -> {
                API.giveCosmeticMenu(player);
                API.openMainMenu(player);
            }
            case "info" -> player.sendMessage("Coins: " + API.getCoins(player) + ", menu open: " + API.hasMenuOpen(player)
                    + ", opening a treasure: " + API.isOpeningTreasure(player));
            // Any other word shows the usage.
            default -> {
                return false;
            }
        }
        return true;
    }

    @EventHandler
    public void onPurchase(PlayerPurchaseTreasureEvent event) {
        event.getPlayer().sendMessage("API event: you bought a " + event.getTreasure().getName() + " key.");
    }

    @EventHandler
    public void onOpen(PlayerOpenTreasureEvent event) {
        event.getPlayer().sendMessage("API event: you open the " + event.getTreasure().getName() + " treasure.");
    }

    @EventHandler
    public void onUnequip(PlayerUnequipCosmeticEvent event) {
        // The cosmetic type's name may hold '&' colour codes, which become chat colours here; the
        // treasure names above are sent unchanged.
        event.getPlayer().sendMessage("API event: you took off " + ChatColor.translateAlternateColorCodes('&', event.getCosmeticType().getName()));
    }
}
