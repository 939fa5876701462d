/*
 * Balloon cosmetic whose refresh step dresses the balloon's main entity in the disco helmet.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.balloon.BalloonCosmetic;
import sv.file14.procosmetics.user.User;

public class DiscoBalloonEffect extends BalloonCosmetic {

	public DiscoBalloonEffect(Core core, User user) {
		super(core, user, AbstractBalloonType.DISCO);
	}

	@Override
	public void updateEntities() {
		this.mainEntity.setHelmet(ItemStacks.getDiscoHelmet());
		// Runs after the helmet is set so the equipment sent out already includes the new helmet.
		this.mainEntity.sendEntityEquipment();
	}
}
