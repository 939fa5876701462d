package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Orients and places blocks on servers before 1.13, where a block's facing is its data value.
 */
public class LegacyBlockPlacer implements BlockPlacer {

    @Override
    public void orient(Block block, int facing) {
        block.setData((byte) facing);
    }

    @Override
    public void place(Block block, int facing, Material material) {
        block.setType(material);
        block.setData((byte) facing);
    }
}
