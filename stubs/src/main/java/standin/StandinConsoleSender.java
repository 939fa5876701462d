// Stand-in for the server console (CraftConsoleCommandSender): its messages go to the log and are kept.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class StandinConsoleSender implements ConsoleCommandSender {
    private final StandinServer server;
    private final List<String> messages = new CopyOnWriteArrayList<>();

    StandinConsoleSender(StandinServer server) {
        this.server = server;
    }

    public List<String> getMessages() { return messages; }

    public void sendMessage(String message) {
        messages.add(message);
        server.getLogger().info(ChatColor.stripColor(message));
    }

    public void sendMessage(String[] messages) { for (String m : messages) sendMessage(m); }
    public String getName() { return "CONSOLE"; }
    public Server getServer() { return server; }
    public boolean hasPermission(String permission) { return true; }
    public boolean isOp() { return true; }
}
