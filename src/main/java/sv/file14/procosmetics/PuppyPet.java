/*
 * Makes the puppy pet a wolf that is tamed by and owned by the pet's player as soon as it spawns.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Wolf;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Puppy tamed by its owner.
 */
public class PuppyPet extends AbstractPet {

    public PuppyPet(Core core, User user) {
        super(core, user, AbstractPetType.PUPPY);
    }

    @Override
    protected void onPetSpawn() {
        // The cast assumes the PUPPY type spawns a wolf; taming it and setting the owner make it
        // the player's dog.
        Wolf wolf = (Wolf) entity;
        wolf.setTamed(true);
        wolf.setOwner(player);
    }

    @Override
    public void onUpdate() {
    }
}
