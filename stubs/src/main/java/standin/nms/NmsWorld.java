// Stand-in for the server's World/WorldServer: the handle behind a CraftWorld.
package standin.nms;

public abstract class NmsWorld {
    private final org.bukkit.World world;

    protected NmsWorld(org.bukkit.World world) {
        this.world = world;
    }

    public org.bukkit.World getWorld() {
        return world;
    }
}
