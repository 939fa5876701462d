// Stand-in for net.minecraft.server.v1_15_R1.ChatComponentText (a plain chat text).
package net.minecraft.server.v1_15_R1;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
