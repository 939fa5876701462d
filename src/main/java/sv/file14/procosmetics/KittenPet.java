/*
 * Ties a kitten pet to the user; spawning and updating add no behaviour beyond what the pet base
 * class does.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Kitten following its owner.
 */
public class KittenPet extends AbstractPet {

    public KittenPet(Core core, User user) {
        super(core, user, AbstractPetType.KITTEN);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
