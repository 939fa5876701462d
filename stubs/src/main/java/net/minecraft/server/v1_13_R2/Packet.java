// Stand-in for net.minecraft.server.v1_13_R2.Packet (the packet type sent to a player).
package net.minecraft.server.v1_13_R2;

public interface Packet {
}
