// Stand-in for the Bukkit API (org.bukkit.block.data.BlockData, 1.13+).
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData extends Cloneable {
    Material getMaterial();
    String getAsString();
    BlockData clone();
}
