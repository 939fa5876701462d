/*
 * When the class is initialized, registers one banner type for every key directly under
 * 'banners.cosmetics'. Each type also reads a frames list from its '.frames' entry.
 */
package sv.file14.procosmetics.cosmetic.banner;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;

/**
 * The banners of the config: each is worn as its item, or cycles through its frames when it has some.
 */
public class AbstractBannerType extends AbstractCosmeticType {

    /**
     * Declared above the static block so the list already exists when each new type's register()
     * adds to it.
     */
    private static final List<AbstractBannerType> TYPES = new ArrayList<>();

    static {
        ConfigAccessor config = core.getConfigManager().getConfig("banners");
        for (String name : config.getConfigurationSection("banners.cosmetics").getKeys(false))
            new AbstractBannerType(name);
    }

    private final List<ItemStack> animatedItemStacks;

    public AbstractBannerType(String name) {
        super(name, "banners", BannerCosmetic.class);
        // Calling the emote type's static loader initializes AbstractEmoteType, and with it every
        // emote type, if that has not happened yet.
        this.animatedItemStacks = AbstractEmoteType.loadFrames(core.getConfigManager().getConfig("banners"), getCosmeticConfigPath() + ".frames");
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public ItemStack getItemStack() {
        return getItemBuilder().getItemStack();
    }

    public List<ItemStack> getAnimatedItemStacks() {
        return animatedItemStacks;
    }

    public static AbstractBannerType getType(String name) {
        // Linear, case-sensitive match on the config key; the first match wins.
        for (AbstractBannerType type : TYPES)
            if (type.getVariableName().equals(name))
                return type;
        return null;
    }

    public static List<AbstractBannerType> getTypes() {
        return TYPES;
    }

    /**
     * Calling this only forces class initialization, which runs the static block above.
     */
    public static void init() {
    }
}
