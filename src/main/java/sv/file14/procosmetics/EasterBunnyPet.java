/*
 * Easter bunny pet: on spawn its entity is set to the white rabbit type. It does nothing on each
 * update.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Rabbit;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * White baby rabbit following its owner.
 */
public class EasterBunnyPet extends AbstractPet {

    public EasterBunnyPet(Core core, User user) {
        super(core, user, AbstractPetType.EASTER_BUNNY);
    }

    /**
     * The entity is cast to Rabbit, so the pet type must spawn a rabbit or the cast throws.
     */
    @Override
    protected void onPetSpawn() {
        ((Rabbit) entity).setRabbitType(Rabbit.Type.WHITE);
    }

    @Override
    public void onUpdate() {
    }
}
