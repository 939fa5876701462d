/*
 * Maps each category to its config key, a singular name and two class names that are resolved only
 * by reflection. The config key names both the config file and the root path inside it, so
 * isEnabled() and getMenuItem() read '<key>.enable' and '<key>.menu-item'. getType(), getTypes()
 * and equip() call static methods on the registry class, and get3DMenu() calls the menu class's
 * (Core, User) constructor. A wrong class name fails only when one of these is called.
 */
package sv.file14.procosmetics.cosmetic;

import java.util.List;

import sv.file14.procosmetics.Abstract3DMenu;
import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.user.User;

/**
 * The cosmetic categories, each with its config key (also its config file and saved-data key), its registry and its menu.
 */
public enum CosmeticCategoryType {
    /**
     * The registry and menu strings are relative to PACKAGE, so ARROW_EFFECTS resolves to
     * 'sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType' and
     * 'sv.file14.procosmetics.ArrowEffectsCategory'.
     */
    ARROW_EFFECTS("arrow-effects", "arrow-effect", "cosmetic.arroweffect.AbstractArrowEffectType", "ArrowEffectsCategory"),
    BALLOONS("balloons", "balloon", "cosmetic.balloon.AbstractBalloonType", "BalloonsCategory"),
    BANNERS("banners", "banner", "cosmetic.banner.AbstractBannerType", "BannersCategory"),
    DEATH_EFFECTS("death-effects", "death-effect", "cosmetic.deatheffect.AbstractDeathEffectType", "DeathEffectsCategory"),
    EMOTES("emotes", "emote", "cosmetic.emote.AbstractEmoteType", "EmotesCategory"),
    GADGETS("gadgets", "gadget", "cosmetic.gadget.AbstractGadgetType", "GadgetsCategory"),
    MINIATURES("miniatures", "miniature", "cosmetic.miniature.AbstractMiniatureType", "MiniaturesCategory"),
    MORPHS("morphs", "morph", "cosmetic.morph.AbstractMorphType", "MorphsCategory"),
    MOUNTS("mounts", "mount", "cosmetic.mount.AbstractMountType", "MountsCategory"),
    MUSIC("music", "music", "cosmetic.music.AbstractMusicType", "MusicCategoryMenu"),
    PARTICLE_EFFECTS("particle-effects", "particle-effect", "cosmetic.particleffect.AbstractParticleEffectType", "ParticleEffectsCategoryMenu"),
    PETS("pets", "pet", "cosmetic.pet.AbstractPetType", "PetsCategoryMenu"),
    STATUSES("statuses", "status", "cosmetic.status.AbstractStatusType", "StatusesCategoryMenu");

    private static final String PACKAGE = "sv.file14.procosmetics.";

    /**
     * After construction, both class-name fields hold the full name including PACKAGE.
     */
    private final String name, singularName, registryClass, menuClass;

    CosmeticCategoryType(String name, String singularName, String registryClass, String menuClass) {
        this.name = name;
        this.singularName = singularName;
        this.registryClass = PACKAGE + registryClass;
        this.menuClass = PACKAGE + menuClass;
    }

    public String getName() {
        return name;
    }

    public String getSingularName() {
        return singularName;
    }

    private ConfigAccessor getConfig() {
        // Goes through the static Core instance rather than a passed-in core, so the plugin must
        // already be set up.
        return Core.getInstance().getConfigManager().getConfig(name);
    }

    public boolean isEnabled() {
        return getConfig().getBoolean(name + ".enable");
    }

    public ItemBuilder getMenuItem() {
        ConfigAccessor config = getConfig();
        // A new builder is made on each call, from the config as it is at that moment.
        return new ItemBuilder(config, config.getString(name + ".menu-item.name"), name + ".menu-item");
    }

    /**
     * Creates this category's menu; the registry and menu classes are looked up by name as each category comes in.
     */
    public Abstract3DMenu get3DMenu(Core core, User user) {
        try {
            // The menu class needs a public constructor taking exactly (Core, User); any
            // reflective failure, including an exception thrown by that constructor, becomes an
            // IllegalStateException.
            return (Abstract3DMenu) Class.forName(menuClass).getConstructor(Core.class, User.class).newInstance(core, user);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No menu for the category " + name, e);
        }
    }

    /**
     * Looks the type up in this category's registry (its static getType(String)); null if there is none.
     */
    public AbstractCosmeticType getType(String variableName) {
        try {
            // Class.forName initializes the registry on first use, so its static fields and static
            // block build every type of the category before the lookup runs.
            return (AbstractCosmeticType) Class.forName(registryClass).getMethod("getType", String.class).invoke(null, variableName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No registry for the category " + name, e);
        }
    }

    /**
     * Every type of this category's registry (its static getTypes()).
     */
    public List<AbstractCosmeticType> getTypes() {
        try {
            // The registry's list is cast unchecked; for example, a List<AbstractBannerType> comes
            // back typed as List<AbstractCosmeticType>.
            return (List<AbstractCosmeticType>) Class.forName(registryClass).getMethod("getTypes").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No registry for the category " + name, e);
        }
    }

    public void equip(String variableName, User user, boolean check) {
        // A name unknown to the registry equips nothing and reports nothing.
        AbstractCosmeticType type = getType(variableName);
        if (type != null) {
            type.equip(user, check);
        }
    }
}
