package sv.file14.procosmetics.cosmetic;

/**
 * The rarity of a treasure chest reward.
 */
public enum CosmeticRarity {
    COMMON, RARE
}
