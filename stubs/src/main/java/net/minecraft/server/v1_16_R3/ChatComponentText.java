// Stand-in for net.minecraft.server.v1_16_R3.ChatComponentText (a plain chat text).
package net.minecraft.server.v1_16_R3;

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
