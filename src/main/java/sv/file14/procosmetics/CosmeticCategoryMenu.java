package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * The 3D menu of one cosmetic category: one button per cosmetic type of the category.
 */
public class CosmeticCategoryMenu extends Abstract3DMenu {

    protected final CosmeticCategoryType categoryType;

    public CosmeticCategoryMenu(final Core core, final User user, final CosmeticCategoryType categoryType) {
        super(core, user);
        this.categoryType = categoryType;
    }

    @Override
    public void populate() {
        for (final AbstractCosmeticType type : this.categoryType.getTypes()) {
            // A click equips the type, or unequips it when it is the user's current one.
            this.addButton(new MenuButton(type.getItemBuilder().getItemStack(), click -> {
                final AbstractCosmetic current = this.user.getCosmetic(this.categoryType);

                if (current != null && current.isEquipped() && current.getCosmeticType() == type)
                    this.user.fullyUnequipCosmetic(this.categoryType, true);
                else
                    type.equip(this.user, true);
            }));
        }
    }
}
