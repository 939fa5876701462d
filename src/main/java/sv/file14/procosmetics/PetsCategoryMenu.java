package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Menu which will open when a user will click on the pets
 * <p>
 * logic in the {@link CosmeticCategoryMenu}
 */

public class PetsCategoryMenu extends CosmeticCategoryMenu {

    /**
     * Uses the shared category menu with the PETS type. All behaviour comes from the parent.
     */
    public PetsCategoryMenu(final Core core, final User user) {
        super(core, user, CosmeticCategoryType.PETS);
    }

}
