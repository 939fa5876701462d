package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Menu which will open when a user will click on the particle effects
 * <p>
 * logic in the {@link CosmeticCategoryMenu}
 */

public class ParticleEffectsCategoryMenu extends CosmeticCategoryMenu {

    /**
     * Uses the shared category menu with the PARTICLE_EFFECTS type. All behaviour comes from the
     * parent.
     */
    public ParticleEffectsCategoryMenu(final Core core, final User user) {
        super(core, user, CosmeticCategoryType.PARTICLE_EFFECTS);
    }

}
