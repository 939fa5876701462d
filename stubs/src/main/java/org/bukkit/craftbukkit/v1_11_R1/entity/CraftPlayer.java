// Stand-in for org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer (the server's player, with its server handle).
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.UUID;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsConnection;
import standin.nms.NmsPlayerView;

public class CraftPlayer extends StandinPlayer implements NmsPlayerView {
    private EntityPlayer handle;

    public CraftPlayer(StandinServer server, String name, UUID uuid) {
        super(server, name, uuid);
    }

    /**
     * The handle is made lazily on first call; CraftBukkit's player gets its handle at
     * construction.
     */
    public synchronized EntityPlayer getHandle() {
        if (handle == null) {
            handle = new EntityPlayer(this);
        }
        return handle;
    }

    @Override
    public NmsConnection getConnection() {
        return getHandle().playerConnection;
    }
}
