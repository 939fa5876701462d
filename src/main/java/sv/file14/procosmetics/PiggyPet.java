/*
 * Defines the pig pet as its PIGGY type with empty spawn and update hooks, so it adds nothing
 * beyond what AbstractPet does for that type.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Piglet following its owner.
 */
public class PiggyPet extends AbstractPet {

    public PiggyPet(Core core, User user) {
        super(core, user, AbstractPetType.PIGGY);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
