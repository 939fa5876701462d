// Stand-in for net.minecraft.server.v1_16_R3.WorldServer (the server's loaded world behind a CraftWorld).
package net.minecraft.server.v1_16_R3;

public class WorldServer extends World {
    public WorldServer(org.bukkit.World world) {
        super(world);
    }
}
