// Stand-in for net.minecraft.server.v1_14_R1.World (the server's world).
package net.minecraft.server.v1_14_R1;

import standin.nms.NmsWorld;

public abstract class World extends NmsWorld {
    protected World(org.bukkit.World world) {
        super(world);
    }
}
