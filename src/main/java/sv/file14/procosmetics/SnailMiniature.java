/*
 * Declares a snail-type miniature whose equipment and update hooks are both empty, so it adds
 * nothing beyond passing its type constant to the superclass.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class SnailMiniature
        extends AbstractMiniature {

    public SnailMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SNAIL);
    }

    public void setEntityEquipment() {}

    public void onUpdate() {}
}
