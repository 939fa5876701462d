package sv.file14.procosmetics;

import org.bukkit.entity.IronGolem;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Iron golem that guards its owner; made as if built by a player, so it leaves players alone.
 */
public class BodyGuardPet extends AbstractPet {

    public BodyGuardPet(Core core, User user) {
        super(core, user, AbstractPetType.BODY_GUARD);
    }

    @Override
    protected void onPetSpawn() {
        ((IronGolem) entity).setPlayerCreated(true);
    }

    @Override
    public void onUpdate() {
    }
}
