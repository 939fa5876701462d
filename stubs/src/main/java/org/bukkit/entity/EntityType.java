// Stand-in for the Bukkit API (org.bukkit.entity.EntityType).
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(Item.class), ARROW(Arrow.class), SNOWBALL(Snowball.class), FALLING_BLOCK(FallingBlock.class),
    ARMOR_STAND(ArmorStand.class), ITEM_FRAME(ItemFrame.class), FISHING_HOOK(FishHook.class),
    LIGHTNING(LightningStrike.class), PLAYER(Player.class), BAT(Bat.class), BLAZE(Blaze.class), BOAT(Boat.class),
    CAVE_SPIDER(CaveSpider.class), CHICKEN(Chicken.class), COW(Cow.class), CREEPER(Creeper.class),
    ENDERMAN(Enderman.class), ENDER_DRAGON(EnderDragon.class), GUARDIAN(Guardian.class), HORSE(Horse.class),
    HORSE_DONKEY(Donkey.class), DONKEY(Donkey.class), IRON_GOLEM(IronGolem.class), MAGMA_CUBE(MagmaCube.class),
    MINECART(Minecart.class), MULE(Mule.class), MUSHROOM_COW(MushroomCow.class), OCELOT(Ocelot.class), PIG(Pig.class),
    PIG_ZOMBIE(PigZombie.class), RABBIT(Rabbit.class), SHEEP(Sheep.class), SILVERFISH(Silverfish.class),
    SKELETON(Skeleton.class), SKELETON_HORSE(SkeletonHorse.class), SLIME(Slime.class), SNOWMAN(Snowman.class),
    SPIDER(Spider.class), SQUID(Squid.class), VILLAGER(Villager.class), WITCH(Witch.class), WITHER(Wither.class),
    WOLF(Wolf.class), ZOMBIE(Zombie.class), ZOMBIE_HORSE(ZombieHorse.class), ZOMBIE_VILLAGER(ZombieVillager.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }

    public static EntityType fromClass(Class<?> clazz) {
        EntityType best = null;
        for (EntityType type : values()) {
            if (clazz.isAssignableFrom(type.clazz) && (best == null || best.clazz.isAssignableFrom(type.clazz))) {
                if (type.clazz == clazz) {
                    return type;
                }
                best = type;
            }
        }
        return best;
    }
}
