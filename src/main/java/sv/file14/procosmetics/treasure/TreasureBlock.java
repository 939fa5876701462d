/*
 * Holds one block of a treasure layout: a location that may be null, a material and a data value
 * that can be changed.
 */
package sv.file14.procosmetics.treasure;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.Material;

public class TreasureBlock {

	@Getter
	private final Location location;
	@Getter
	private final Material material;
	@Getter @Setter
	private int data;

	@Getter @Setter
	private static int[] sharedData;

	static {
		// At class initialization the field is still null, so this always installs a one-element
		// array.
		if (TreasureBlock.getSharedData() == null)
			TreasureBlock.setSharedData(new int[1]);
	}

	public TreasureBlock(final Location location, final Material material, final int data) {
		this.location = location;
		this.material = material;
		this.data = data;
	}

}
