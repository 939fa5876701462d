// Stand-in for net.minecraft.server.v1_16_R3.Packet (the packet type sent to a player).
package net.minecraft.server.v1_16_R3;

public interface Packet {
}
