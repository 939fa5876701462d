// Stand-in for the server console (CraftConsoleCommandSender): its messages go to the log.
package standin;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public class StandinConsoleSender implements ConsoleCommandSender {
    private final StandinServer server;

    StandinConsoleSender(StandinServer server) {
        this.server = server;
    }

    public void sendMessage(String message) {
        server.getLogger().info(ChatColor.stripColor(message));
    }

    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String permission) { return true; }
    public boolean isOp() { return true; }
}
