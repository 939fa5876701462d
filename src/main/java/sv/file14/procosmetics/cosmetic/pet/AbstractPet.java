/*
 * Keeps a follower entity near the player. spawn creates the type's entity with a MountController,
 * keeps it from despawning when far away, makes it a baby when the type asks and lets the subclass
 * dress it. A one-tick timer calls run(), which has the controller follow the player only while
 * the user is moving. onUnequip destroys the entity and clears it, so the next run() cancels the
 * timer.
 */
package sv.file14.procosmetics.cosmetic.pet;

import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.cosmetic.mount.MountController;
import sv.file14.procosmetics.user.User;

/**
 * A pet: the type's entity, a baby when the type says so, following its owner.
 */
public abstract class AbstractPet extends AbstractCosmetic implements IUpdatable {

    protected Entity entity;
    protected MountController pet;

    protected AbstractPet(Core core, User user, AbstractPetType type) {
        super(core, user, type, CosmeticCategoryType.PETS);
    }

    /**
     * Called after each spawn, to dress or colour the new entity.
     */
    protected abstract void onPetSpawn();

    @Override
    protected void onEquip() {
        spawn(player.getLocation());
        runTaskTimer(core, 0L, 1L);
    }

    /**
     * Spawns the pet at the location (again, after a far teleport).
     */
    public void spawn(Location location) {
        // Destroying the old controller's entity first means a respawn never leaves two pets.
        if (pet != null) {
            pet.destroy();
        }
        AbstractPetType type = (AbstractPetType) cosmeticType;
        entity = location.getWorld().spawnEntity(location, type.getEntityType());
        pet = new MountController(entity);
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setRemoveWhenFarAway(false);
        }
        if (type.isBaby()) {
            // A Zombie that is not Ageable takes the second branch; entities of neither kind stay
            // adult.
            if (entity instanceof Ageable) {
                ((Ageable) entity).setBaby();
            } else if (entity instanceof Zombie) {
                ((Zombie) entity).setBaby(true);
            }
        }
        onPetSpawn();
    }

    @Override
    public void run() {
        if (entity == null) {
            cancel();
            return;
        }
        if (user.isMoving()) {
            // follow teleports the pet when it is beyond 10 blocks and stops it within 3 blocks
            // horizontally.
            pet.follow(player);
        }
        onUpdate();
    }

    @Override
    protected void onUnequip() {
        if (pet != null) {
            pet.destroy();
            pet = null;
        }
        entity = null;
    }

    public Entity getEntity() {
        return entity;
    }
}
