package sv.file14.procosmetics.util.particle;

/**
 * The particles the cosmetics show. Each name is also the 1.9+ Bukkit Particle name; the renderers map them per version.
 */
public enum ParticleType {
    BLOCK_CRACK, BLOCK_DUST, CLOUD, CRIT_MAGIC, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, EXPLOSION_HUGE,
    EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME, HEART, LAVA, PORTAL, REDSTONE, SLIME, SMOKE_LARGE, SNOWBALL,
    SNOW_SHOVEL, SPELL_WITCH, VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_DROP, WATER_SPLASH
}
