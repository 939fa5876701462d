package sv.file14.procosmetics.example;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.api.API;
import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.user.User;

/**
 * Another plug-in as it would use the API: it hands out the menu, opens it, sets coins and listens to the treasure
 * events.
 */
public class ExampleApiPlugin implements Listener {

    public final List<String> events = new ArrayList<>();

    public void welcome(Player player, int coins) {
        API.giveCosmeticMenu(player);
        API.setCoins(player, coins);
    }

    public void showMenu(Player player) {
        API.openMainMenu(player);
    }

    public boolean menuOpen(Player player) {
        return API.hasMenuOpen(player);
    }

    public int coins(Player player) {
        return API.getCoins(player);
    }

    public User user(Player player) {
        return API.getUser(player);
    }

    @EventHandler
    public void onPurchase(PlayerPurchaseTreasureEvent event) {
        events.add("purchase " + event.getPlayer().getName() + " " + event.getTreasure().getName());
    }

    @EventHandler
    public void onOpen(PlayerOpenTreasureEvent event) {
        events.add("open " + event.getPlayer().getName() + " " + event.getTreasure().getName());
    }
}
