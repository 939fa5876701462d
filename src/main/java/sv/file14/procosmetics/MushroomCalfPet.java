/*
 * Declares the baby-mooshroom pet: the constructor only binds the owner to MUSHROOM_CALF, and both
 * hooks below are empty, so all of its behaviour comes from AbstractPet.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Baby mooshroom following its owner.
 */
public class MushroomCalfPet extends AbstractPet {

    public MushroomCalfPet(Core core, User user) {
        super(core, user, AbstractPetType.MUSHROOM_CALF);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
