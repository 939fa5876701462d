// Stand-in for the Bukkit API (org.bukkit.Particle, 1.9+).
package org.bukkit;

public enum Particle {
    EXPLOSION_LARGE, EXPLOSION_HUGE, FIREWORKS_SPARK, WATER_SPLASH,
    CRIT_MAGIC, SMOKE_LARGE,
    SPELL_WITCH, DRIP_WATER, DRIP_LAVA, VILLAGER_ANGRY, VILLAGER_HAPPY, NOTE, PORTAL, ENCHANTMENT_TABLE, FLAME,
    LAVA, CLOUD, REDSTONE, SNOWBALL, SNOW_SHOVEL, SLIME, HEART, ITEM_CRACK, BLOCK_CRACK, BLOCK_DUST, WATER_DROP;

    // Stand-in for Particle.DustOptions (1.13+).
    public static class DustOptions {
        private final Color color;
        private final float size;

        /**
         * Bukkit rejects a null color; this stub accepts it.
         */
        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        @Override
        public String toString() { return "DustOptions{" + color + ", size " + size + "}"; }
    }
}
