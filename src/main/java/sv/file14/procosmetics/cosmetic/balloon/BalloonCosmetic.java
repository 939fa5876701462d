/*
 * Shows a balloon that trails a player. On equip it spawns a body entity of the type's entity kind
 * and an invisible rabbit leashed to the player, then a scheduler timer moves both entities each
 * update. On unequip it despawns whatever was spawned.
 */
package sv.file14.procosmetics.cosmetic.balloon;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.IdCache;
import sv.file14.procosmetics.RandomUtil;
import sv.file14.procosmetics.ServerVersion;
import sv.file14.procosmetics.VersionCheck;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.user.User;

/**
 * {@link AbstractCosmetic} list balloon {@code BalloonCosmetic}
 */
public class BalloonCosmetic extends AbstractCosmetic implements IUpdatable {

    /**
     * Extra height for the leash rabbit in onUpdate: 1.0 on servers at least
     * ServerVersion.BASELINE, otherwise 0. It is set once in the static block.
     */
    private static final double heightOffset;

    // Entities
    protected AbstractNMSEntity mainEntity;
    protected AbstractNMSEntity leashEntity;

    private static int[] cachedIds;

    static {
        if (getCachedIds() == null) setCachedIds(new int[3]);

        heightOffset = VersionCheck.isAtLeast(ServerVersion.BASELINE) ? 1.0 : 0;
    }

    public BalloonCosmetic(Core core, User user, AbstractBalloonType cosmeticType) {
        super(core, user, cosmeticType, CosmeticCategoryType.BALLOONS);
    }

    /**
     * This method is called when the cosmetic is equipped.
     */
    @Override
    protected void onEquip() {

        int[] ids = IdCache.getIds();

        // Disable player's morphs if they have any.
        if (user.hasCosmetic(CosmeticCategoryType.MORPHS))
            user.fullyUnequipCosmetic(CosmeticCategoryType.MORPHS, false);

        // The base point is 2 blocks above the player's feet, shifted by a fixed side offset
        // turned with the player's yaw. The yaw in degrees is negated and converted to radians, so
        // a yaw of 90 gives an angle of -π/2.
        Location location = player.getLocation().add(0, 2, 0);
        Vector offset = new Vector(-0.8, 0, 0.2);

        // Add the offset relative to the center of the player
        location.add(RandomUtil.rotateAroundY(offset, -location.getYaw() * Math.PI / 180));

        World world = player.getWorld();
        EntityType entityType = ((AbstractBalloonType) cosmeticType).getEntityType();

        // Create the necessary entities.
        mainEntity = entityType == EntityType.ARMOR_STAND ?
                core.getNmsEntityFactory().createArmorStand(world, true, true, true, false) :
                core.getNmsEntityFactory().createEntity(world, entityType, true);

        // Zombies get setZombieBaby; every other entity type gets setBaby.
        if (((AbstractBalloonType) cosmeticType).isBaby()) {
            if (entityType == EntityType.ZOMBIE) {
                mainEntity.setZombieBaby();
                if (ids != null) {
                    Core.setCoreCache(new Core[3]);
                    mainEntity.setBaby();
                }
            } else {
                mainEntity.setBaby();
            }
        }

        // The leash is held by a separate rabbit, made baby and invisible and leashed to the
        // player, instead of by the body entity.
        leashEntity = core.getNmsEntityFactory().createEntity(world, EntityType.RABBIT, true);

        leashEntity.setBaby();
        leashEntity.setInvisible();
        leashEntity.setLeashHolder(player);
        leashEntity.spawn(location);

        // An armor stand spawns with the item stack from the type's configured item builder; other
        // bodies spawn with only the location and the player.
        if (entityType == EntityType.ARMOR_STAND) {
            mainEntity.spawn(location, player, ((AbstractBalloonType) this.getCosmeticType()).getItemBuilder().getItemStack());
            if (ids != null) mainEntity.spawn(location, player);
        } else mainEntity.spawn(location, player);

        // The timer starts only after both entities exist. It first runs after 5 ticks, then every
        // 2 ticks.
        runTaskTimer(core, 5, 2);
    }

    /**
     * Moves the balloon entities along with the player.
     */
    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 2, 0);
        int[] ids = IdCache.getIds();

        // This is the same placement as in onEquip, recomputed on every update so the balloon
        // follows the player's position and facing.
        location.add(RandomUtil.rotateAroundY(new Vector(-0.8, 0, 0.2), -location.getYaw() * Math.PI / 180));

        leashEntity.sendPositionRotationPacket(location.clone().add(0, heightOffset, 0));

        int[] ids1 = ids;
        // Non-armor-stand bodies are sent 0.5 blocks above the base point; an armor stand is sent
        // at the base point itself.
        mainEntity.sendPositionRotationPacket(((AbstractBalloonType) cosmeticType).getEntityType() == EntityType.ARMOR_STAND ?
                location : location.clone().add(0, 0.5, 0));

        // Subclass hook, empty here, run after both positions are sent.
        this.updateEntities();

        if (Core.getCoreCache() == null) {
            IdCache.setIds(new int[2]);
        }

    }

    /**
     * This method is called by the scheduler.
     */
    @Override
    public void run() {
        // Stops the timer once the user or player is gone, so onUpdate never reads a missing
        // player.
        if (user == null || player == null) {
            cancel();
            return;
        }

        onUpdate();
    }

    /**
     * This method is called when the cosmetic is unequipped.
     */
    @Override
    protected void onUnequip() {
        // The null checks let this run before anything was spawned. Clearing the fields makes a
        // repeated call skip the despawn.
        if (mainEntity != null) {
            mainEntity.despawn();
            mainEntity = null;
        }

        if (leashEntity != null) {
            leashEntity.despawn();
            leashEntity = null;
        }
    }

    protected void updateEntities() { }

    public AbstractNMSEntity getMainEntity() {
        return this.mainEntity;
    }

    public AbstractNMSEntity getLeashEntity() {
        return this.leashEntity;
    }

    public static void setCachedIds(final int[] ids) {
        cachedIds = ids;
    }

    public static int[] getCachedIds() {
        return cachedIds;
    }
}
