/*
 * Builds the inventory menus shown when a free station's centre block is clicked. open lays out
 * one page of enabled treasures, and each button either starts the station's opening or, without a
 * key, offers the purchase menu for purchasable treasures. openPurchase offers buying or
 * cancelling, and purchase charges coins, grants the key and reopens the page holding that
 * treasure. The menu keeps the station and user it was built for, and every click handler acts on
 * them.
 */
package sv.file14.procosmetics.treasure;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.CoinProvider;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.MenuButton;
import sv.file14.procosmetics.MenuInventory;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.user.User;

/**
 * The menus of a station: choosing a treasure (each enabled treasure's item at its slot and page) and buying a
 * key of a purchasable one for its cost in coins.
 */
public class TreasureMenu {

    /**
     * Four rows give 36 slots, so the page arrows sit at 27 (bottom left) and 35 (bottom right).
     */
    private static final int ROWS = 4;

    private final Core core;
    private final TreasureChestStation station;
    private final User user;

    public TreasureMenu(final Core core, final TreasureChestStation station, final User user) {
        this.core = core;
        this.station = station;
        this.user = user;
    }

    /**
     * A treasure with a key opens at the station; without one the player is told so, and a purchasable treasure
     * offers to buy one.
     */
    public void open(final int page) {
        final MenuInventory inventory = new MenuInventory(this.user, "Treasure Chests", ROWS);
        // Found from every enabled treasure before the page filter, so the next arrow works from
        // any page; treasures on pages 1 and 3 give 3, leaving page 2 empty but reachable.
        int lastPage = 1;

        for (final Treasure treasure : this.core.getTreasureManager().getTreasures()) {
            if (!treasure.isEnabled())
                continue;
            lastPage = Math.max(lastPage, treasure.getItemBuilder().getPage());
            if (treasure.getItemBuilder().getPage() != page)
                continue;

            // This count is only for the lore; the click re-reads it, since keys can change while
            // the menu is open.
            final int keys = this.user.getTreasureKeys(treasure);
            inventory.setButton(treasure.getItemBuilder().getSlot(), new MenuButton(
                    this.withLore(treasure.getItemBuilder().getItemStack(), ChatColor.GRAY + "Keys: " + ChatColor.WHITE + keys), click -> {
                if (this.user.getTreasureKeys(treasure) > 0) {
                    // The menu is closed before the station teleports the player; station.open
                    // repeats the busy and key checks.
                    this.user.getPlayer().closeInventory();
                    this.station.open(this.user, treasure);
                } else {
                    this.user.getPlayer().sendMessage(ChatColor.RED + "You have no key for the " + treasure.getName() + " treasure.");
                    if (treasure.isPurchasable())
                        this.openPurchase(treasure);
                }
            }));
        }

        if (page > 1)
            inventory.setButton(ROWS * 9 - 9, new MenuButton(new ItemBuilder(Material.ARROW).setName(ChatColor.YELLOW + "Previous page").build(), click -> this.open(page - 1)));
        if (page < lastPage)
            inventory.setButton(ROWS * 9 - 1, new MenuButton(new ItemBuilder(Material.ARROW).setName(ChatColor.YELLOW + "Next page").build(), click -> this.open(page + 1)));
        inventory.open();
    }

    public void openPurchase(final Treasure treasure) {
        // Three rows, with buy and cancel in the middle row at slots 11 and 15.
        final MenuInventory inventory = new MenuInventory(this.user, "Buy a " + treasure.getName() + " key", 3);
        inventory.setButton(11, new MenuButton(new ItemBuilder(Material.EMERALD).setName(ChatColor.GREEN + "Buy for " + treasure.getCost() + " coins").build(),
                click -> this.purchase(treasure)));
        inventory.setButton(15, new MenuButton(new ItemBuilder(Material.REDSTONE).setName(ChatColor.RED + "Cancel").build(), click -> this.open(1)));
        inventory.open();
    }

    /**
     * Takes the treasure's cost in coins and gives one key; too few coins are refused.
     */
    public void purchase(final Treasure treasure) {
        final Player player = this.user.getPlayer();
        final CoinProvider provider = this.core.getEconomyManager().getProvider();
        final int coins = provider.getCoins(this.user);

        // Refused before any change, so the balance and keys stay as they were.
        if (coins < treasure.getCost()) {
            player.closeInventory();
            player.sendMessage(ChatColor.RED + "You need " + treasure.getCost() + " coins to buy this treasure, you have " + coins + ".");
            return;
        }
        // Coins are taken before the key is given and the event fires only after both.
        provider.setCoins(this.user, coins - treasure.getCost());
        this.user.giveTreasureKeys(treasure, 1);
        this.core.getServer().getPluginManager().callEvent(new PlayerPurchaseTreasureEvent(this.user, player, treasure));
        player.sendMessage(ChatColor.GREEN + "You bought a " + treasure.getName() + " key for " + treasure.getCost() + " coins.");
        // Reopening at the treasure's page shows the new key count on its button.
        this.open(treasure.getItemBuilder().getPage());
    }

    private ItemStack withLore(final ItemStack itemStack, final String line) {
        final ItemMeta meta = itemStack.getItemMeta();
        // Existing lore is copied so the key line is added below it.
        final List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
        lore.add(line);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
