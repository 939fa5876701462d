// Stand-in for org.bukkit.craftbukkit.v1_13_R2.CraftWorld (the server's world, with its server handle).
package org.bukkit.craftbukkit.v1_13_R2;

import net.minecraft.server.v1_13_R2.WorldServer;

import standin.StandinWorld;

public class CraftWorld extends StandinWorld {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(String name) {
        super(name);
    }

    public WorldServer getHandle() {
        return handle;
    }
}
