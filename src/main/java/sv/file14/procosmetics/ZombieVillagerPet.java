/*
 * Pet of the zombie-villager type with no per-tick work; its only setup turns the spawned entity
 * into a villager zombie on servers older than 1.11.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Zombie;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Baby zombie villager; before 1.11 a zombie made a villager.
 */
public class ZombieVillagerPet extends AbstractPet {

    public ZombieVillagerPet(Core core, User user) {
        super(core, user, AbstractPetType.ZOMBIE_VILLAGER);
    }

    @Override
    protected void onPetSpawn() {
        // entity is cast to Zombie here, so on those versions the pet's entity must be one.
        if (VersionCheck.isBelow(ServerVersion.V1_11)) {
            ((Zombie) entity).setVillager(true);
        }
    }

    @Override
    public void onUpdate() {
    }
}
