package sv.file14.procosmetics;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/**
 * Says whether a block can throw a mount's drop: a solid block with nothing solid on top.
 */
public final class BlockFilter {

    private BlockFilter() {
    }

    public static boolean matches(Block block) {
        return block.getType().isSolid() && !block.getRelative(BlockFace.UP).getType().isSolid();
    }
}
