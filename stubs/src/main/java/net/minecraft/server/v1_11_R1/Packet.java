// Stand-in for net.minecraft.server.v1_11_R1.Packet (the packet type sent to a player).
package net.minecraft.server.v1_11_R1;

public interface Packet {
}
