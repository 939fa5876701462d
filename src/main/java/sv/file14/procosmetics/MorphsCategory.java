/*
 * Ties the MORPHS category type to CosmeticCategoryMenu; all other behaviour is inherited from it.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class MorphsCategory extends CosmeticCategoryMenu {

    public MorphsCategory(Core core, User user) {
        super(core, user, CosmeticCategoryType.MORPHS);
    }
}
