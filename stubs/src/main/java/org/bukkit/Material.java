// Stand-in for the Bukkit API (org.bukkit.Material).
package org.bukkit;

/**
 * Names from the 1.8 API (SNOW_BALL) and from 1.13 and later (SNOWBALL) share this enum, unlike
 * any one Bukkit release; BANNER is a block here but an item in the 1.8 API.
 */
public enum Material {
    AIR(true),
    STONE(true),
    COBBLESTONE(true),
    MOSSY_COBBLESTONE(true),
    GRAVEL(true),
    WOOL(true),
    RED_WOOL(true),
    ORANGE_WOOL(true),
    YELLOW_WOOL(true),
    LIME_WOOL(true),
    LIGHT_BLUE_WOOL(true),
    MAGENTA_WOOL(true),
    PINK_WOOL(true),
    BLUE_WOOL(true),
    RED_STAINED_GLASS(true),
    ORANGE_STAINED_GLASS(true),
    YELLOW_STAINED_GLASS(true),
    LIME_STAINED_GLASS(true),
    LIGHT_BLUE_STAINED_GLASS(true),
    MAGENTA_STAINED_GLASS(true),
    BRICKS(true),
    STAINED_GLASS(true),
    CHEST(true),
    ENDER_CHEST(true),
    LADDER(true),
    TNT(true),
    REDSTONE_BLOCK(true),
    QUARTZ_BLOCK(true),
    EMERALD_BLOCK(true),
    LAPIS_BLOCK(true),
    GOLD_BLOCK(true),
    SNOW_BLOCK(true),
    SLIME_BLOCK(true),
    PACKED_ICE(true),
    ICE(true),
    NETHERRACK(true),
    PLAYER_HEAD(true),
    OBSIDIAN(true),
    JUKEBOX(true),
    WOOD(true),
    OAK_PLANKS(true),
    HAY_BLOCK(true),
    PUMPKIN(true),
    JACK_O_LANTERN(true),
    WEB(true),
    COBWEB(true),
    WATER(true),
    STATIONARY_WATER(true),
    LAVA(true),
    STATIONARY_LAVA(true),
    FIRE(true),
    SOUL_SAND(true),
    GLOWSTONE(true),
    BRICK(true),
    RED_MUSHROOM(true),
    BROWN_MUSHROOM(true),
    SUGAR_CANE_BLOCK(true),
    CARPET(true),
    WHITE_CARPET(true),
    BANNER(true),
    WHITE_BANNER(true),
    QUARTZ_STAIRS(true),
    RED_BANNER(true),
    BLUE_BANNER(true),
    ENCHANTMENT_TABLE(true),
    NETHER_STAR(false),
    LEATHER_CHESTPLATE(false),
    LEATHER_LEGGINGS(false),
    LEATHER_BOOTS(false),
    FEATHER(false),
    MILK_BUCKET(false),
    BLAZE_POWDER(false),
    BLAZE_ROD(false),
    ENDER_PEARL(false),
    BONE(false),
    SUGAR_CANE(false),
    MAP(false),
    BOW(false),
    ARROW(false),
    REDSTONE(false),
    POTION(false),
    SLIME_BALL(false),
    SADDLE(false),
    ROTTEN_FLESH(false),
    DIAMOND(false),
    EMERALD(false),
    GOLD_INGOT(false),
    PAPER(false),
    FIREWORK_ROCKET(false),
    FISHING_ROD(false),
    LEAD(false),
    NAME_TAG(false),
    SNOW_BALL(false),
    SNOWBALL(false),
    EGG(false),
    INK_SACK(false),
    BONE_MEAL(false),
    CARROT_ITEM(false),
    CARROT(false),
    IRON_HELMET(false),
    SPIDER_EYE(false),
    IRON_PICKAXE(false),
    RED_ROSE(false),
    POPPY(false),
    YELLOW_DYE(false),
    DANDELION_YELLOW(false),
    LAPIS_LAZULI(false),
    RED_DYE(false),
    ROSE_RED(false),
    GREEN_DYE(false),
    CACTUS_GREEN(false),
    RAW_FISH(false),
    COD(false),
    WHEAT(false),
    ARMOR_STAND(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }

    /** The stand-in's numeric ids (1.8 API) are the constants' order. */
    public int getId() {
        return ordinal();
    }

    public org.bukkit.block.data.BlockData createBlockData() {
        return new standin.StandinBlockData(this);
    }

    public boolean isSolid() {
        return block && this != AIR && this != LADDER && this != WATER && this != STATIONARY_WATER && this != LAVA
                && this != STATIONARY_LAVA && this != FIRE && this != RED_MUSHROOM && this != BROWN_MUSHROOM
                && this != SUGAR_CANE_BLOCK && this != CARPET && this != WHITE_CARPET && this != WEB && this != COBWEB;
    }

    public static Material matchMaterial(String name) {
        try {
            // Bukkit also turns any run of whitespace into '_' and drops non-word characters; here
            // only single spaces are swapped, so a name with two spaces in a row gives null.
            return valueOf(name.toUpperCase(java.util.Locale.ROOT).replace(' ', '_').replace("MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
