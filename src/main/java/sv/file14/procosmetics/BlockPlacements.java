/*
 * Static facade that sends every orient and place call to one BlockPlacer, picked when the class
 * loads: the modern implementation when VersionCheck reports at least ServerVersion.V1_13,
 * otherwise the legacy one.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class BlockPlacements {

    private static final BlockPlacer placer;
    private static boolean initialized;

    static {
        if (!isInitialized()) {
            setInitialized(true);
        }
        // Set in the static initializer, so the choice is fixed and shared by all callers.
        placer = VersionCheck.isAtLeast(ServerVersion.V1_13) ? new ModernBlockPlacer() : new LegacyBlockPlacer();
    }

    public static void orient(Block block, int facing) {
        placer.orient(block, facing);
    }

    public static void place(Block block, int facing, Material material) {
        placer.place(block, facing, material);
    }

    public static void setInitialized(boolean initialized) {
        BlockPlacements.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isUninitialized() {
        if (!isInitialized()) {
            return true;
        } else {
            return false;
        }
    }
}
