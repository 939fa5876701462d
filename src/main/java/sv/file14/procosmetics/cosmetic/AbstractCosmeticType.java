/*
 * Holds one cosmetic kind's config-backed definition and builds its live cosmetic. The constructor
 * reads the name, the findable flag and the menu item from the category's config under
 * getCosmeticConfigPath(), then calls register() so the subclass can add itself to its static
 * list. equip() later picks a public constructor of the cosmetic class by reflection and equips
 * the new instance.
 */
package sv.file14.procosmetics.cosmetic;

import java.lang.reflect.Constructor;

import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.user.User;

/**
 * The definition of one cosmetic kind: its names, its class and its menu item from the category's config.
 */
public abstract class AbstractCosmeticType {

    /**
     * Set by Core before any registry class loads; the registries read their configs through it.
     */
    protected static Core core;

    /**
     * Key under '<category>.cosmetics'; for categoryKey "gadgets" and variableName "confetti" the
     * path is "gadgets.cosmetics.confetti".
     */
    private final String variableName;
    private final String categoryKey;
    private final Class<?> cosmeticClass;
    protected String name;
    private final boolean findable;
    private final ItemBuilder itemBuilder;

    public AbstractCosmeticType(String variableName, String categoryKey, Class cosmeticClass) {
        this.variableName = variableName;
        this.categoryKey = categoryKey;
        this.cosmeticClass = cosmeticClass;
        ConfigAccessor config = core.getConfigManager().getConfig(categoryKey);
        // name is set before loadItemBuilder() runs, because that method and its overrides read
        // it.
        this.name = config.getString(getCosmeticConfigPath() + ".name");
        this.findable = config.getBoolean(getCosmeticConfigPath() + ".findable");
        this.itemBuilder = loadItemBuilder(config);
        // register() runs inside this constructor, before the subclass constructor body, so an
        // override may use only static state and what is set above.
        register();
    }

    protected abstract void register();

    protected ItemBuilder loadItemBuilder(ConfigAccessor config) {
        return new ItemBuilder(config, name, getCosmeticConfigPath());
    }

    /**
     * Builds the cosmetic through whichever constructor its class has, (Core, User) or (Core, User, its type), and equips it.
     */
    public void equip(User user, boolean check) {
        try {
            // getConstructors() gives the public constructors in no fixed order, and the first one
            // that fits wins; a two-parameter constructor is taken without checking its parameter
            // types.
            for (Constructor<?> constructor : cosmeticClass.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 2) {
                    ((AbstractCosmetic) constructor.newInstance(core, user)).equip(check);
                    return;
                }
                // The third parameter must accept this type, e.g. AbstractGadgetType for a gadget
                // built as (Core, User, AbstractGadgetType).
                if (parameters.length == 3 && parameters[2].isInstance(this)) {
                    ((AbstractCosmetic) constructor.newInstance(core, user, this)).equip(check);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Also covers a constructor that throws, since newInstance wraps that in
            // InvocationTargetException.
            throw new IllegalStateException("Could not create the cosmetic " + variableName, e);
        }
        // Reached when no public constructor has two parameters or a fitting three-parameter form.
        throw new IllegalStateException("No constructor for the cosmetic " + variableName);
    }

    public String getCosmeticConfigPath() {
        return categoryKey + ".cosmetics." + variableName;
    }

    public String getVariableName() {
        return variableName;
    }

    public String getName() {
        return name;
    }

    public boolean isFindable() {
        return findable;
    }

    public ItemBuilder getItemBuilder() {
        return itemBuilder;
    }

    public ItemStack getItem() {
        return itemBuilder.getItemStack();
    }

    public static void setCore(Core core) {
        AbstractCosmeticType.core = core;
    }
}
