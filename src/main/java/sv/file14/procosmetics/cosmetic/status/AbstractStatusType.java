/*
 * Builds status cosmetic types from the statuses config when the class initializes. One type is
 * created for each key under statuses.cosmetics, holding its tag text and whether that text needs
 * placeholder substitution. Each type goes into a shared list that getType and getTypes read.
 */
package sv.file14.procosmetics.cosmetic.status;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractStatusType extends AbstractCosmeticType {

    private static final List<AbstractStatusType> TYPES = new ArrayList<>();

    static {
        ConfigAccessor config = core.getConfigManager().getConfig("statuses");
        // getKeys(false) yields only direct child keys, so each status is a single entry below
        // statuses.cosmetics.
        for (String name : config.getConfigurationSection("statuses.cosmetics").getKeys(false))
            new AbstractStatusType(name, config.getString("statuses.cosmetics." + name + ".tag-text"));
    }

    private final String tagText;
    private final boolean placeholder;

    public static void init() {
    }

    public AbstractStatusType(String name, String tagText) {
        super(name, "statuses", StatusCosmetic.class);
        this.tagText = tagText;
        // Computed once: any '%' in the tag marks it for placeholder replacement, and a null tag
        // text would throw here.
        this.placeholder = this.tagText.contains("%");
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public String getTagText() {
        return this.tagText;
    }

    public boolean hasPlaceholder() {
        return this.placeholder;
    }

    public static AbstractStatusType getType(String name) {
        for (AbstractStatusType statusType : TYPES)
            if (statusType.getVariableName().equals(name))
                return statusType;
        return null;
    }

    public static List<AbstractStatusType> getTypes() {
        return TYPES;
    }
}
