/*
 * Cow pet with no behaviour of its own: both the spawn and update hooks are empty, leaving
 * everything to the AbstractPet base and the CALF type.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Baby cow following its owner.
 */
public class CalfPet extends AbstractPet {

    public CalfPet(Core core, User user) {
        super(core, user, AbstractPetType.CALF);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
