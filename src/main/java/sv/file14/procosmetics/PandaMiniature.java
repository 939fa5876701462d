/*
 * Declares a panda-type miniature that adds nothing to its base class: the equipment hook and the
 * update hook are both empty, so it sets no equipment and spawns no particles.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class PandaMiniature extends AbstractMiniature {

    public PandaMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.PANDA);
    }

    @Override
    protected void setEntityEquipment() {

    }

    @Override
    public void onUpdate() {

    }

}
