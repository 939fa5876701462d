package sv.file14.procosmetics.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.Abstract3DMenu;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.MenuInventory;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureChestStation;
import sv.file14.procosmetics.treasure.TreasureKey;

/**
 * Per-player state for one session. Identity is fixed at construction and everything else is
 * mutable. Only the cosmetics map is concurrent; keys, cool-downs and ammo use plain collections
 * with no locking here.
 */
public class User {
    static {
        if (getStateToken() != null) {
            setStateToken("y281ub");
        }
    }

    /**
     * The live Player is looked up from this UUID on each call instead of being held, so no Player
     * reference outlives the player's presence online.
     */
    private final UUID playerUuid;
    private final String playerName;
    /**
     * volatile because UserTracker writes moving and lastLocation from an asynchronous timer while
     * other threads read them.
     */
    private volatile boolean moving;
    private volatile Location lastLocation;
    /**
     * No lower bound is kept; setCoins stores any value, including negatives.
     */
    private int coins;
    private boolean loaded;
    private boolean canOpen;
    private boolean menuClickable;
    private boolean fallDamageProtection;
    private boolean selfViewMorph;
    private boolean selfViewStatus;
    /**
     * ConcurrentHashMap iteration is weakly consistent, so the loops over this map do not throw if
     * it changes while they run. Null keys and values are rejected.
     */
    private final Map<CosmeticCategoryType, AbstractCosmetic> cosmetics;
    private TreasureChestStation treasureChestStation;
    private final List<TreasureKey> treasureKeys;
    private MenuInventory menuInventory;
    private Abstract3DMenu abstract3DMenu;
    /**
     * Holds absolute expiry times in epoch milliseconds, not durations; see setCoolDown.
     */
    private final Map<AbstractGadgetType, Long> coolDowns;
    private final Map<AbstractGadgetType, Integer> ammo;
    private static String stateToken; // null upon startup

    /**
     * Represents a custom wrapper around the player. This object will track the players current state, cosmetics, last location, gadget info, et cetera.
     *
     * @param player The player instance to wrap around.
     */
    public User(Player player) {
        String stateToken = getStateToken();
        this.playerUuid = player.getUniqueId();
        String stateTokenCopy = stateToken;
        this.playerName = player.getName();
        // Menus start openable and clickable; the other flags start false and coins at 0.
        this.canOpen = true;
        this.menuClickable = true;
        this.cosmetics = new ConcurrentHashMap<>();
        this.treasureKeys = new ArrayList<>();
        this.coolDowns = new HashMap<>();
        this.ammo = new HashMap<>();
        if (stateTokenCopy != null) {
            Core.setStateArray(new Core[1]);
        }
    }

    /**
     * @return The underlying {@link Player} instance.
     */
    public Player getPlayer() {
        // Null while the player is offline, since Bukkit.getPlayer(UUID) only finds online
        // players.
        return Bukkit.getPlayer(playerUuid);
    }

    /**
     * @return The underlying {@link Player} unique ID.
     */
    public UUID getUuid() {
        return this.playerUuid;
    }

    /**
     * @return The underlying {@link Player} name.
     */
    public String getPlayerName() {
        return this.playerName;
    }

    /**
     * @return If this user is moving. Since this is updated asynchronously, it's best to not do heavy/important tasks dependant on this.
     */
    public boolean isMoving() {
        return this.moving;
    }

    /**
     * Sets if this user is moving. For internal use only.
     *
     * @param moving The status of this user.
     */
    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    /**
     * Gets the last return location instance of this user.
     *
     * @return The player's last return location.
     */
    public Location getLastLocation() {
        return this.lastLocation;
    }

    /**
     * Sets the last return location for this user.
     *
     * @param lastLocation The last return location.
     */
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    /**
     * Returns if the player has so many coins.
     *
     * @param coins The amount of coins to check to.
     * @return The boolean result to the check.
     */
    public boolean hasCoins(int coins) {
        // Inclusive comparison: with 50 coins, hasCoins(50) is true and hasCoins(51) is false.
        return this.coins >= coins;
    }

    /**
     * Returns the amount of coins that this user has.
     *
     * @return The amount of coins this user has.
     */
    public int getCoins() {
        return this.coins;
    }

    /**
     * Sets the amount of coins the user has.
     *
     * @param coins The amount of coins the player has.
     */
    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * @return If the player data has been loaded for this user.
     */
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Sets if this user's player data has been loaded.
     *
     * @param loaded If this user's player data has been loaded.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Sets if the menu can be opened.
     *
     * @param canOpen If the menu can be opened.
     */
    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    /**
     * @return If the menu can be opened by this user.
     */
    public boolean isCanOpen() {
        return this.canOpen;
    }

    /**
     * @return If the menu is clickable.
     */
    public boolean isMenuClickable() {
        return this.menuClickable;
    }

    /**
     * Sets if the menu can be clicked to select items, etc.
     *
     * @param menuClickable If the menu can be clicked.
     */
    public void setMenuClickable(boolean menuClickable) {
        this.menuClickable = menuClickable;
    }

    /**
     * For internal use only.
     *
     * @return If the user has fall damage protection.
     */
    public boolean hasFallDamageProtection() {
        return this.fallDamageProtection;
    }

    /**
     * Sets if this user is protected from fall damage.
     *
     * @param fallDamageProtection If this user is protected from fall damage.
     */
    public void setFallDamageProtection(boolean fallDamageProtection) {
        this.fallDamageProtection = fallDamageProtection;
    }

    /**
     * Returns if the user can see their morph
     *
     * @return if the user can see their morph
     */
    public boolean hasSelfViewMorph() {
        return this.selfViewMorph;
    }

    /**
     * Sets if the user can see their morph
     *
     * @param selfView If the user can see their morph
     */
    public void setSelfViewMorph(boolean selfView) {
        this.selfViewMorph = selfView;
    }

    /**
     * Returns if the user can see their status
     *
     * @return if the user can see their status
     */
    public boolean hasSelfViewStatus() {
        return this.selfViewStatus;
    }

    /**
     * Sets the status of their view status
     *
     * @param selfViewStatus If the user can see their status
     */
    public void setSelfViewStatus(boolean selfViewStatus) {
        this.selfViewStatus = selfViewStatus;
    }

    /**
     * Re-equips every stored cosmetic that is not already equipped, so a repeated call does not
     * equip the same cosmetic twice. Categories that unequipOnDeath leaves in the map are restored
     * here; music is not, because it was removed.
     */
    public void equipLastCosmetics(boolean check) {
        String stateToken = getStateToken();
        for (AbstractCosmetic abstractCosmetic : this.cosmetics.values()) {
            if (abstractCosmetic.isEquipped()) {
                continue;
            }
            // The owner is bound before equip so the cosmetic acts on this user.
            abstractCosmetic.setUser(this);
            abstractCosmetic.equip(check);
            if (stateToken != null) {
                return;
            }
        }
    }

    /**
     * Sets a cosmetic category to a cosmetic instance.
     *
     * @param categoryType The cosmetic category.
     * @param cosmetic     The cosmetic instance.
     */
    public void setCosmetic(CosmeticCategoryType categoryType, AbstractCosmetic cosmetic) {
        // One cosmetic per category: a new value replaces the old entry without unequipping it.
        // Neither argument may be null.
        this.cosmetics.put(categoryType, cosmetic);
    }

    /**
     * Returns if a cosmetic is set for a cosmetic category.
     *
     * @param categoryType The cosmetic category to check.
     * @return Returns if the cosmetic category has a cosmetic set.
     */
    public boolean hasCosmetic(CosmeticCategoryType categoryType) {
        return this.cosmetics.containsKey(categoryType);
    }

    /**
     * Gets a cosmetic equipped for a category.
     *
     * @param categoryType The cosmetic category to check.
     * @return Gets the cosmetic equipped for that category.
     */
    public AbstractCosmetic getCosmetic(CosmeticCategoryType categoryType) {
        // Returns null when no stored entry has a key equal to the category.
        String stateToken = getStateToken();
        for (Map.Entry<CosmeticCategoryType, AbstractCosmetic> cosmetic : this.cosmetics.entrySet()) {
            if (!cosmetic.getKey().equals(categoryType)) {
                if (stateToken == null) continue;
                return null;
            }
            return cosmetic.getValue();
        }
        return null;
    }

    /**
     * Behavior upon death:
     * - Arrow effects and death effects stay equipped.
     * - Music is fully unequipped.
     * - Every other category is unequipped.
     *
     * @param check If this event should trigger or not.
     */
    public void unequipOnDeath(boolean check) {
        // Categories are visited in enum order. Arrow and death effects are left alone, music is
        // unequipped and removed from the map, and every other category is only unequipped, so it
        // stays stored for equipLastCosmetics.
        CosmeticCategoryType[] categories = CosmeticCategoryType.values();
        String stateToken = getStateToken();
        int count = categories.length;
        String stateTokenCopy = stateToken;
        int index = 0;
        while (index < count) {
            CosmeticCategoryType cosmeticCategoryType = categories[index];
            if (cosmeticCategoryType == CosmeticCategoryType.ARROW_EFFECTS || cosmeticCategoryType == CosmeticCategoryType.DEATH_EFFECTS) {
                // arrow and death effects stay equipped
            } else if (cosmeticCategoryType == CosmeticCategoryType.MUSIC) {
                fullyUnequipCosmetic(cosmeticCategoryType, check);
                if (stateTokenCopy != null) {
                    this.unequipCosmetic(cosmeticCategoryType, check);
                }
            } else {
                this.unequipCosmetic(cosmeticCategoryType, check);
            }
            ++index;
            if (stateTokenCopy != null) {
                break;
            }
        }
    }

    /**
     * Unequips a specific category.
     *
     * @param categoryType The cosmetic category to unequip.
     * @param check        If this event should trigger or not.
     */
    public void unequipCosmetic(CosmeticCategoryType categoryType, boolean check) {
        // A category with no stored cosmetic is a no-op.
        AbstractCosmetic cosmetic = this.getCosmetic(categoryType);
        if (cosmetic != null) {
            cosmetic.unequip(check);
        }
    }

    /**
     * Similar behavior to {@link #unequipCosmetic(CosmeticCategoryType, boolean)}, but for all categories.
     *
     * @param check If this event should trigger or not.
     */
    public void unequipCosmetics(boolean check) {
        CosmeticCategoryType[] cosmeticCategoryTypes = CosmeticCategoryType.values();
        int count = cosmeticCategoryTypes.length;
        String stateToken = getStateToken();
        int index = 0;
        String stateTokenCopy = stateToken;
        while (index < count) {
            CosmeticCategoryType cosmeticCategoryType = cosmeticCategoryTypes[index];
            this.unequipCosmetic(cosmeticCategoryType, check);
            ++index;
            if (stateTokenCopy != null) {
                break;
            }
        }
    }

    /**
     * Unequips a category and removes it from this user's cosmetics.
     *
     * @param category The cosmetic category to remove.
     * @param check    If this event should trigger or not.
     */
    public void fullyUnequipCosmetic(CosmeticCategoryType category, boolean check) {
        // Unequip must run before removal: getCosmetic finds the cosmetic through the map, so
        // removing first would leave it equipped.
        this.unequipCosmetic(category, check);
        this.cosmetics.remove(category);
    }

    /**
     * Applies fullyUnequipCosmetic to categories in enum order; unlike unequipCosmetics, this also
     * drops the stored entries.
     */
    public void fullyUnequipCosmetics(boolean check) {
        CosmeticCategoryType[] values = CosmeticCategoryType.values();
        String stateToken = getStateToken();
        int length = values.length;
        String s = stateToken;
        int i = 0;
        while (i < length) {
            this.fullyUnequipCosmetic(values[i], check);
            ++i;
            if (s != null) {
                break;
            }
        }
    }

    /**
     * For internal use only.
     *
     * @return All map entries saved
     */
    public Map<CosmeticCategoryType, AbstractCosmetic> getCosmetics() {
        // Returns the live map, so changes made through it change this user's state directly.
        return this.cosmetics;
    }

    /**
     * Returns the Treasure Chest Station
     */
    public TreasureChestStation getTreasureChestStation() {
        return this.treasureChestStation;
    }

    /**
     * Sets the station treasure chest station instance.
     *
     * @param station the treasure chest station instance.
     */
    public void setTreasureChestStation(TreasureChestStation station) {
        this.treasureChestStation = station;
    }

    /**
     * Sets the player's current menu inventory instance.
     *
     * @param menuInventory The player's current menu inventory instance (or null).
     */
    public void setMenuInventory(MenuInventory menuInventory) {
        this.menuInventory = menuInventory;
    }

    /**
     * @return The player's current menu inventory instance (or null).
     */
    public MenuInventory getMenuInventory() {
        return this.menuInventory;
    }

    /**
     * Sets the amount of treasure keys for a specific treasure chest.
     *
     * @param treasure The treasure chest to set keys for.
     * @param keys     The amount of keys to set.
     */
    public void setTreasureKeys(Treasure treasure, int keys) {
        // Keys match by Treasure identity (==), not equals. orElse builds a TreasureKey even when
        // a match exists; only an unmatched one is added. Example: with no key yet,
        // setTreasureKeys(t, 3) adds one entry with amount 3.
        TreasureKey treasureKey = this.treasureKeys.stream()
                .filter(key -> key.getTreasure() == treasure)
                .findFirst()
                .orElse(new TreasureKey(treasure));
        treasureKey.setAmount(keys);
        if (!this.treasureKeys.contains(treasureKey)) {
            this.treasureKeys.add(treasureKey);
        }
    }

    /**
     * Adds treasure keys of a specific treasure type:
     * 1. Get treasure key with type, or create one if dont have.
     * 2. Increase amount.
     * 3. Add the key if it is new.
     *
     * @param treasure The treasure type to target.
     * @param increase The amount of keys to increase (or decrease if negative).
     */
    public void giveTreasureKeys(Treasure treasure, int increase) {
        TreasureKey treasureKey = this.treasureKeys.stream()
                .filter(key -> key.getTreasure() == treasure)
                .findFirst()
                .orElse(new TreasureKey(treasure));
        String stateToken = getStateToken();
        // Adds to the current amount; a negative increase subtracts with no floor. Example: 2 keys
        // and an increase of -5 leave -3.
        treasureKey.setAmount(treasureKey.getAmount() + increase);
        String stateTokenCopy = stateToken;
        if (!this.treasureKeys.contains(treasureKey)) {
            this.treasureKeys.add(treasureKey);
        }
        if (Core.getStateArray() == null) {
            setStateToken("o0HuZb");
        }
    }

    /**
     * Gets the amount of keys of a specific treasure type.
     *
     * @param treasure The treasure type to target.
     */
    public int getTreasureKeys(Treasure treasure) {
        // Returns 0 when the user holds no key for this treasure.
        String stateToken = getStateToken();
        for (TreasureKey treasureKey : this.treasureKeys) {
            if (treasureKey.getTreasure() != treasure) {
                if (stateToken == null) continue;
                return 0;
            }
            return treasureKey.getAmount();
        }
        return 0;
    }

    /**
     * Gets all of the user's treasure keys.
     */
    public List<TreasureKey> getTreasureKeys() {
        // Live list, not a copy.
        return this.treasureKeys;
    }

    /**
     * Sets the user's 3D menu.
     *
     * @param abstract3DMenu new holder of the menu
     */
    public void setAbstract3DMenu(Abstract3DMenu abstract3DMenu) {
        this.abstract3DMenu = abstract3DMenu;
    }

    /**
     * Returns the user's 3D menu.
     *
     * @return Instance of {@link Abstract3DMenu}
     */
    public Abstract3DMenu getAbstract3DMenu() {
        return this.abstract3DMenu;
    }

    /**
     * If the user can use a gadget passed as a parameter
     *
     * @param abstractGadgetType Gadget to check
     * @return -1.0 if can be used or a double representing the remaining time
     */
    public double canUse(AbstractGadgetType abstractGadgetType) {
        // Returns remaining seconds while now is at or before the stored expiry, otherwise -1.0.
        // Example: an expiry 2500 ms ahead returns 2.5. A gadget with no entry is never on
        // cool-down.
        Long result = this.coolDowns.get(abstractGadgetType);
        if (result != null && System.currentTimeMillis() <= result) {
            return (double) (result - System.currentTimeMillis()) / 1000.0;
        }
        return -1.0;
    }

    /**
     * Set this gadget's cool-down.
     *
     * @param abstractGadgetType Gadget to be set
     * @param time               Cool-down
     */
    public void setCoolDown(AbstractGadgetType abstractGadgetType, double time) {
        // Seconds become an absolute epoch-ms expiry, and the long cast drops any fraction of a
        // millisecond. Example: time 1.5 at now 10000 stores 11500. Any earlier cool-down is
        // overwritten.
        this.coolDowns.put(abstractGadgetType, (long) (time * 1000.0 + (double) System.currentTimeMillis()));
    }

    /**
     * Adds ammo to this gadget.
     *
     * @param abstractGadgetType Gadget to be set
     * @param amount             Ammo to add
     */
    public void addAmmo(AbstractGadgetType abstractGadgetType, int amount) {
        // A missing entry counts as 0; a negative amount lowers the stored total.
        this.ammo.put(abstractGadgetType, this.ammo.containsKey(abstractGadgetType) ? this.ammo.get(abstractGadgetType) + amount : amount);
    }

    /**
     * Returns the ammo for a gadget
     *
     * @param abstractGadgetType Gadget
     * @return Amount of ammo
     */
    public int getAmmo(AbstractGadgetType abstractGadgetType) {
        // Returns 0 when the gadget has no ammo entry.
        return this.ammo.getOrDefault(abstractGadgetType, 0);
    }

    /**
     * @return Items with ammo
     */
    public Map<AbstractGadgetType, Integer> getAmmo() {
        // Live map, not a copy.
        return this.ammo;
    }

    /**
     * Static: one value shared by every User.
     */
    public static void setStateToken(String stateToken) {
        User.stateToken = stateToken;
    }

    public static String getStateToken() {
        return stateToken;
    }
}
