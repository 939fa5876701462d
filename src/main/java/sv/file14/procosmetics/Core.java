package sv.file14.procosmetics;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.banner.AbstractBannerType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.cosmetic.status.AbstractStatusType;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.cosmetic.mount.MountItemSpawner;
import sv.file14.procosmetics.cosmetic.music.AbstractMusicType;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.api.API;
import sv.file14.procosmetics.nms.NmsEntityFactory;
import sv.file14.procosmetics.treasure.TreasureListener;
import sv.file14.procosmetics.treasure.TreasureManager;
import sv.file14.procosmetics.user.PlayerSetup;
import sv.file14.procosmetics.user.UserListener;
import sv.file14.procosmetics.user.UserTracker;

/**
 * The plug-in's main class: the host loads it through plugin.yml and calls onLoad, onEnable and onDisable.
 */
public class Core extends JavaPlugin {

    @Getter
    private static Core instance;

    // Static state arrays read by the cosmetics, menus and trackers; their normal value is non-null.
    @Getter @Setter
    private static Core[] stateArray = new Core[0], flowState = new Core[0], scratch = new Core[0],
            coreCache = new Core[0], holder = new Core[0], cores = new Core[0];
    @Getter
    private static Core[] state = new Core[0];
    @Setter
    private static Core[] guard, instances;

    // The plug-in's managers, created in onEnable in the order the code needs them.
    @Getter
    private ConfigManager configManager;
    @Getter
    private UserTracker userManager;
    @Getter
    private PlayerSetup playerSetup;
    // The packet entities, dropped items and head items of the running version.
    @Getter
    private NmsEntityFactory nmsEntityFactory;
    // Fall damage is cancelled for a player for some seconds after a knock-up or a flight ends.
    @Getter
    private FallDamageProtectionTask fallDamageProtectionTask;
    // The items the mounts throw out of the blocks they ride over.
    @Getter
    private MountItemSpawner fallingItems;
    // The menu item and the inventory menus; the coins; the treasures and their stations.
    @Getter
    private MenuManager menuManager;
    @Getter
    private EconomyManager economyManager;
    @Getter
    private TreasureManager treasureManager;
    // The player data (SQLite) and its load queue; placeholders; the cosmetics lookup and the on/off function.
    @Getter
    private DatabaseStorage userDataManager;
    @Getter
    private PlaceholderManager placeholderManager;
    @Getter
    private CosmeticManager cosmeticManager;
    @Getter
    private CosmeticFunction function;

    public Core() {
        instance = this;
    }

    public static void setCoreArray(Core[] array) {
        state = array;
    }

    public FallDamageProtectionTask getFallDamageManager() {
        return fallDamageProtectionTask;
    }

    public EconomyManager getCoinManager() {
        return economyManager;
    }

    public PlayerSetup getPlayerHandler() {
        return playerSetup;
    }

    public static Core getActiveInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        configManager = new ConfigManager(this);
        userDataManager = new DatabaseStorage(this);
        nmsEntityFactory = new NmsEntityFactory();
        AbstractCosmeticType.setCore(this);
        AbstractArrowEffectType.init();
        AbstractBalloonType.init();
        AbstractDeathEffectType.init();
        AbstractEmoteType.init();
        AbstractBannerType.init();
        AbstractGadgetType.init();
        AbstractMiniatureType.init();
        AbstractParticleEffectType.init();
        AbstractStatusType.init();
        // the shipped song is saved on first start, like the config files
        if (!new java.io.File(getDataFolder(), "songs").exists()) {
            saveResource("songs/Arpeggio", false);
        }
        AbstractMusicType.init();
        AbstractMorphType.init();
        AbstractMountType.init();
        AbstractPetType.init();
        userManager = new UserTracker(this);
        fallDamageProtectionTask = new FallDamageProtectionTask(this);
        fallingItems = new MountItemSpawner(this);
        playerSetup = new PlayerSetup(this);
        getServer().getPluginManager().registerEvents(new UserListener(this), this);
        menuManager = new MenuManager(this);
        economyManager = new EconomyManager();
        treasureManager = new TreasureManager(this);
        getServer().getPluginManager().registerEvents(new MenuListener(this), this);
        getServer().getPluginManager().registerEvents(new TreasureListener(this), this);
        new API(this);
        cosmeticManager = new CosmeticManager();
        function = new CosmeticFunction();
        placeholderManager = new PlaceholderManager(this);
        registerHooks();
    }

    // The command, the protection and cosmetic listeners, and the listeners of the vanish plug-ins the server has.
    private void registerHooks() {
        getCommand("cosmetics").setExecutor(new CosmeticsCommand(this));
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new BlockBreakProtectionListener(), this);
        if (VersionCheck.isAtLeast(ServerVersion.V1_13)) {
            pluginManager.registerEvents(new EntityTransformProtectionListener(), this);
        }
        pluginManager.registerEvents(new ItemFrameInteractListener(this), this);
        pluginManager.registerEvents(new ShearListener(), this);
        pluginManager.registerEvents(new RespawnListener(this), this);
        pluginManager.registerEvents(new TeleportCosmeticListener(this), this);
        pluginManager.registerEvents(new FallDamageListener(this), this);
        if (pluginManager.getPlugin("Essentials") != null) {
            pluginManager.registerEvents(new EssentialsVanishListener(this), this);
        }
        if (pluginManager.getPlugin("SuperVanish") != null || pluginManager.getPlugin("PremiumVanish") != null) {
            pluginManager.registerEvents(new VanishHideListener(this), this);
            pluginManager.registerEvents(new VanishShowListener(this), this);
        }
        if (pluginManager.getPlugin("CMI") != null) {
            pluginManager.registerEvents(new CMIVanishListener(this), this);
            pluginManager.registerEvents(new CMIUnVanishListener(this), this);
        }
    }

    @Override
    public void onDisable() {
        if (treasureManager != null) {
            treasureManager.restoreStations();
        }
        if (userManager != null) {
            userManager.getUsers().values().forEach(user -> user.unequipCosmetics(false));
        }
    }
}
