package sv.file14.procosmetics;

import java.util.List;

import sv.file14.procosmetics.cosmetic.CosmeticRarity;

/**
 * Holds one cosmetic's data. The lore list is kept as passed, so later changes by the caller show
 * through getLore.
 */
public class CosmeticDefinition {
    private final String name;
    private final ItemBuilder cosmeticType;
    private final int tier;
    private final CosmeticRarity rarity;
    private final String description;
    private final List lore;

    public CosmeticDefinition(String name, ItemBuilder item, int tier, CosmeticRarity rarity, String description,List lore) {
        this.name = name;
        this.cosmeticType = item;
        this.tier = tier;
        this.rarity = rarity;
        this.description = description;
        this.lore = lore;
    }

    public String getName() {
        return name;
    }

    public ItemBuilder getCosmeticType() {
        return cosmeticType;
    }

    public int getTier() {
        return tier;
    }

    public CosmeticRarity getRarity() {
        return rarity;
    }

    public String getDescription() {
        return description;
    }

    public List getLore() {
        return lore;
    }
}
