// Stand-in for net.minecraft.server.v1_15_R1.IChatBaseComponent (a chat text).
package net.minecraft.server.v1_15_R1;

public interface IChatBaseComponent {
    String getText();
}
