/*
 * Declares a turtle-type miniature with empty equipment and update hooks. The equipment hook is
 * protected, so only same-package code and subclasses can call it.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class TurtleMiniature
        extends AbstractMiniature {

    public TurtleMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.TURTLE);
    }

    protected void setEntityEquipment() {}

    public void onUpdate() {}
}
