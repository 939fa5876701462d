// Stand-in for net.minecraft.server.v1_16_R3.IChatBaseComponent (a chat text).
package net.minecraft.server.v1_16_R3;

public interface IChatBaseComponent {
    String getText();
}
