// Stand-in for org.bukkit.craftbukkit.v1_11_R1.CraftWorld (the server's world, with its server handle).
package org.bukkit.craftbukkit.v1_11_R1;

import net.minecraft.server.v1_11_R1.WorldServer;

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
