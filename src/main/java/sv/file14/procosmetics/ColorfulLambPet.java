/*
 * Sheep pet whose wool, on every 20th tick it has lived (once a second at 20 ticks per second),
 * takes a colour drawn at random from all DyeColor values; the draw can repeat the current colour.
 */
package sv.file14.procosmetics;

import org.bukkit.DyeColor;
import org.bukkit.entity.Sheep;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Lamb whose wool takes a random colour every second.
 */
public class ColorfulLambPet extends AbstractPet {

    public ColorfulLambPet(Core core, User user) {
        super(core, user, AbstractPetType.COLORFUL_LAMB);
    }

    @Override
    protected void onPetSpawn() {
    }

    @Override
    public void onUpdate() {
        if (entity.getTicksLived() % 20 == 0) {
            ((Sheep) entity).setColor(DyeColor.values()[RandomUtil.randomInt(0, DyeColor.values().length)]);
        }
    }
}
