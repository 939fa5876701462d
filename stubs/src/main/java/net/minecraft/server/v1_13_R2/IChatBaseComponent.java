// Stand-in for net.minecraft.server.v1_13_R2.IChatBaseComponent (a chat text).
package net.minecraft.server.v1_13_R2;

public interface IChatBaseComponent {
    String getText();
}
