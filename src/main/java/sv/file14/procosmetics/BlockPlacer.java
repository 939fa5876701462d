package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Handles block placement and rotation logic, abstracting
 * version-specific block data handling.
 */
public interface BlockPlacer {
    void orient(Block block, int facing);
    void place(Block block, int facing, Material material);
}
