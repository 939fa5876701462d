/*
 * Offsets a location along its yaw using cosine and sine tables for whole degrees. The constructor
 * builds the tables and stores itself in the static instance, so an instance must exist before
 * offsetForward is called.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

public class TrigTable {
	private static TrigTable instance;
	private final double[] cosTable = new double[360], sinTable = new double[360];

	public TrigTable() {
		instance = this;

		for (int i = 0; i < 360; i++) {
			cosTable[i] = Math.cos(Math.toRadians(i));
			sinTable[i] = Math.sin(Math.toRadians(i));
		}
	}

	private static double[] getCosTable() {
		return instance.cosTable;
	}

	private static double[] getSinTable() {
		return instance.sinTable;
	}

	public static Location offsetForward(Location location, float multiplier) {
		float yaw = location.getYaw();
		// Yaw is truncated to whole degrees and shifted into 0-359. For example, -90 gives index
		// 270, where cos is 0 and sin is -1, so the offset points along -Z.
		int index = (int) (yaw + 360) % 360;
		return location.clone().add(getCosTable()[index] * multiplier, 0, getSinTable()[index] * multiplier);
	}
}
