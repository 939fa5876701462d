/*
 * Ties the DEATH_EFFECTS category type to CosmeticCategoryMenu; everything else comes from that
 * superclass.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class DeathEffectsCategory extends CosmeticCategoryMenu {
    public DeathEffectsCategory(Core core, User user) {
        super(core, user, CosmeticCategoryType.DEATH_EFFECTS);
    }
}
