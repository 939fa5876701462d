package sv.file14.procosmetics.nms;

/**
 * The entity kinds a packet entity (NmsEntityV1_x) can show. HORSE_DONKEY is a donkey: a horse variant before 1.11,
 * a kind of its own from 1.11 on.
 */
public enum EntityType {
    ARMOR_STAND, BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDERMAN, GUARDIAN, HORSE, HORSE_DONKEY, IRON_GOLEM,
    MAGMA_CUBE, MUSHROOM_COW, OCELOT, PIG, PIG_ZOMBIE, RABBIT, SHEEP, SKELETON, SLIME, SNOWMAN, SPIDER, SQUID,
    VILLAGER, WITCH, WITHER, WOLF, ZOMBIE
}
