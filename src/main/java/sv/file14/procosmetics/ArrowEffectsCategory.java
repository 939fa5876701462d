/*
 * Ties the ARROW_EFFECTS category type to CosmeticCategoryMenu; everything else is inherited from
 * that superclass.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class ArrowEffectsCategory extends CosmeticCategoryMenu {


    public ArrowEffectsCategory(Core core, User user) {
        super(core, user, CosmeticCategoryType.ARROW_EFFECTS);
    }
}
