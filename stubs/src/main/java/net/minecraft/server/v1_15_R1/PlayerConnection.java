// Stand-in for net.minecraft.server.v1_15_R1.PlayerConnection (a player's connection; sent packets are recorded).
package net.minecraft.server.v1_15_R1;

import standin.nms.NmsConnection;

public class PlayerConnection extends NmsConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        record(packet);
    }
}
