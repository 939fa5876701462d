/*
 * Wraps one leash-holder packet as a Bukkit task: the constructor stores the manager, the NMS
 * entity and the receiving player, and run() has the entity send its leash-holder packet to that
 * player, so the time the task is scheduled for decides when the packet goes out.
 */
package sv.file14.procosmetics;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.procosmetics.nms.AbstractNMSEntity;

public class LeashPacketTask extends BukkitRunnable {

	// Read by the trackers in nms; null on the normal path.
	@Getter @Setter
	private static String flag;

	final LeashManager leashManager;
	final AbstractNMSEntity entity;
	final Player player;

	LeashPacketTask(LeashManager leashManager, AbstractNMSEntity entity, Player player) {
		this.leashManager = leashManager;
		int mode = LeashManager.getMode();
		this.entity = entity;
		this.player = player;
		if(mode != 0) {
			Core.setGuard(new Core[2]);
		}
	}

	public void run() {
		entity.sendLeashHolderPacket(player);
	}
	
}
