/*
 * Defines the silverfish pet as its SILVERFISH type with empty spawn and update hooks, so it adds
 * nothing beyond what AbstractPet does for that type.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Silverfish following its owner.
 */
public class SilverfishPet extends AbstractPet {

    public SilverfishPet(Core core, User user) {
        super(core, user, AbstractPetType.SILVERFISH);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
