// Stand-in for the server's block data (CraftBlockData, 1.13+): material plus the facing and slab half the plug-in sets.
package standin;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.type.Slab;

public class StandinBlockData implements Directional, Slab {
    private final Material material;
    private BlockFace facing = BlockFace.NORTH;
    private Slab.Type half = Slab.Type.BOTTOM;

    public StandinBlockData(Material material) {
        this.material = material;
    }

    public Material getMaterial() { return material; }
    public BlockFace getFacing() { return facing; }
    public void setFacing(BlockFace facing) { this.facing = facing; }
    public Slab.Type getType() { return half; }
    public void setType(Slab.Type type) { this.half = type; }

    public String getAsString() {
        // Every material gets both facing and type here, even one without those properties;
        // Bukkit's block data lists only the properties the block has.
        return "minecraft:" + material.name().toLowerCase() + "[facing=" + facing.name().toLowerCase() + ",type=" + half.name().toLowerCase() + "]";
    }

    @Override
    public String toString() { return getAsString(); }

    @Override
    public StandinBlockData clone() {
        try {
            return (StandinBlockData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
