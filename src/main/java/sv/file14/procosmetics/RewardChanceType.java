package sv.file14.procosmetics;

/**
 * The kind of a treasure reward; each kind is in a treasure's draw pool as many times as its chance.
 */
public enum RewardChanceType {
    MONEY,
    AMMO,
    ARROW_EFFECT,
    BALLOON,
    BANNER,
    DEATH_EFFECT,
    EMOTE,
    GADGET,
    MINIATURE,
    MORPH,
    MOUNT,
    MUSIC,
    PARTICLE_EFFECT,
    PET,
    STATUS,
    CUSTOM;
}
