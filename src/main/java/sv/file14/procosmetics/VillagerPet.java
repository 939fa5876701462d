/*
 * Villager pet with nothing of its own: both hooks are empty, so everything comes from AbstractPet
 * given AbstractPetType.VILLAGER.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Baby villager following its owner.
 */
public class VillagerPet extends AbstractPet {

    public VillagerPet(Core core, User user) {
        super(core, user, AbstractPetType.VILLAGER);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
