package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Menu which will open when a user will click on the status effects
 * <p>
 * logic in the {@link CosmeticCategoryMenu}
 */

public class StatusesCategoryMenu extends CosmeticCategoryMenu {

    /**
     * Uses the shared category menu with the STATUSES type. All behaviour comes from the parent.
     */
    public StatusesCategoryMenu(final Core core, final User user) {
        super(core, user, CosmeticCategoryType.STATUSES);
    }

}
