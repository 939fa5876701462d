// Stand-in for the server's block (CraftBlock): a view of one position of a StandinWorld.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.Plugin;

public class StandinBlock implements Block {
    /** What the world keeps for a set position. */
    static class State {
        Material type;
        byte data;
        BlockData blockData;
        final StandinMetadata metadata = new StandinMetadata();

        State(Material type) {
            this.type = type;
        }
    }

    private final StandinWorld world;
    private final int x, y, z;

    public StandinBlock(StandinWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private String key() {
        return x + "," + y + "," + z;
    }

    private State state() {
        return world.blocks.get(key());
    }

    private State stateForWrite() {
        return world.blocks.computeIfAbsent(key(), k -> new State(getType()));
    }

    public Material getType() {
        State s = state();
        // Unset positions read as a flat world: stone below StandinWorld.GROUND, air at and above
        // it, unlike a real chunk.
        return s != null ? s.type : y < StandinWorld.GROUND ? Material.STONE : Material.AIR;
    }

    public void setType(Material type) {
        State s = stateForWrite();
        // Only the stored state changes: no physics or neighbour updates, which CraftBlock's
        // setType applies by default.
        s.type = type;
        s.data = 0;
        s.blockData = null;
    }

    public void setData(byte data) { stateForWrite().data = data; }

    public BlockData getBlockData() {
        State s = state();
        return s != null && s.blockData != null ? s.blockData.clone() : new StandinBlockData(getType());
    }

    public void setBlockData(BlockData data) {
        State s = stateForWrite();
        s.type = data.getMaterial();
        s.blockData = data.clone();
    }

    public Block getRelative(int modX, int modY, int modZ) { return new StandinBlock(world, x + modX, y + modY, z + modZ); }
    public Block getRelative(BlockFace face) { return getRelative(face, 1); }
    public Block getRelative(BlockFace face, int d) { return getRelative(face.getModX() * d, face.getModY() * d, face.getModZ() * d); }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public boolean hasMetadata(String key) { State s = state(); return s != null && s.metadata.hasMetadata(key); }
    public void removeMetadata(String key, Plugin plugin) { State s = state(); if (s != null) s.metadata.removeMetadata(key, plugin); }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandinBlock b && b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(world.getName(), x, y, z);
    }

    @Override
    public String toString() {
        return "Block{" + getType() + " at " + x + "," + y + "," + z + "}";
    }
}
