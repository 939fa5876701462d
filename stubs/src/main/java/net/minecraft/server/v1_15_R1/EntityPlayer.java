// Stand-in for net.minecraft.server.v1_15_R1.EntityPlayer (the server side of a player).
package net.minecraft.server.v1_15_R1;

import org.bukkit.entity.Player;

public class EntityPlayer extends EntityLiving {
    public final PlayerConnection playerConnection;
    // The stand-in has no network, so the measured latency stays 0.
    public int ping;
    private final Player player;

    public EntityPlayer(Player player) {
        super(null, "player", player.getEntityId());
        this.player = player;
        this.playerConnection = new PlayerConnection(this);
    }

    @Override
    public Player getBukkitEntity() {
        return player;
    }
}
