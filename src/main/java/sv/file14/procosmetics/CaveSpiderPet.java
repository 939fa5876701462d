/*
 * Cave spider pet with empty spawn and update hooks, so all of its behaviour comes from the
 * AbstractPet base and the CAVE_SPIDER type.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Cave spider following its owner.
 */
public class CaveSpiderPet extends AbstractPet {

    public CaveSpiderPet(Core core, User user) {
        super(core, user, AbstractPetType.CAVE_SPIDER);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
    }
}
