package sv.file14.procosmetics.api;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.user.User;

/**
 * This class represents the ProCosmetics API. You can get a user, have a
 * player receive a cosmetic menu, set their coins, and more.
 */
public class API {

    /**
     * This is the API's instance. All usage of the getMethods use this
     * variable.
     */
    private static Core core;

    /**
     * This constructor is to initialize the core for the API.
     */
    public API(Core core) {
        // The field is static, so each new API replaces the core that every static method uses. An
        // instance must be built before any call that reaches core.
        this.core = core;
    }

    /**
     * Gives the player the cosmetic menu.
     *
     * @param player - Player to give the menu to.
     */
    public static void giveCosmeticMenu(Player player) {
        // Players without a user are skipped.
        if (getUser(player) == null) return;
        // Reached only for an online player with a user.
        core.getMenuManager().giveMenuItem(player);
    }

    /**
     * Opens the main menu for the player.
     *
     * @param player - Player to open the menu for.
     */
    public static void openMainMenu(Player player) {
        User user = getUser(player);

        if (user == null) return;

        // Opens the menu registered under the key "main".
        core.getMenuManager().getMenu("main").open(user);
    }

    /**
     * Sets the coins of the player.
     *
     * @param player - Player to set the coins of.
     * @param coins  - Amount of coins to set.
     */
    public static void setCoins(Player player, int coins) {
        User user = getUser(player);

        if (user == null) return;

        // The amount goes to the economy provider unchanged. No range or sign check is made here.
        core.getEconomyManager().getProvider().setCoins(user, coins);
    }

    /**
     * Returns the coins of the player, or 0 if the player has no user.
     *
     * @param player - Player to get the coins of.
     */
    public static int getCoins(Player player) {
        User user = getUser(player);

        if (user == null) return 0;

        return core.getEconomyManager().getProvider().getCoins(user);
    }

    /**
     * Checks whether a user has a menu open.
     *
     * @param player - Player to check.
     */
    public static boolean hasMenuOpen(Player player) {
        User user = getUser(player);

        if (user == null) return false;

        // A menu counts as open for as long as the user holds a menu inventory.
        return user.getMenuInventory() != null;
    }

    /**
     * Checks whether a user is opening a treasure.
     *
     * @param player - Player to check.
     */
    public static boolean isOpeningTreasure(Player player) {
        User user = getUser(player);

        if (user == null) return false;

        // A user counts as opening a treasure while a treasure chest station is set.
        return user.getTreasureChestStation() != null;
    }

    /**
     * Returns user for player or null if the player is null or offline.
     *
     * @param player - Player to get the user of.
     */
    public static User getUser(Player player) {
        // Null and offline players return here before the user manager is asked.
        if (player == null || !player.isOnline()) return null;

        return core.getUserManager().getUser(player);
    }
}
