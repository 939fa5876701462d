// Stand-in for another installed plug-in (PlaceholderAPI, Essentials, CMI, ...): present and enabled, nothing more.
package standin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public class InstalledPlugin implements Plugin {
    private final StandinServer server;
    private final PluginDescriptionFile description;
    private final Logger logger;

    public InstalledPlugin(StandinServer server, String name) {
        this.server = server;
        try {
            String yml = "name: " + name + "\nmain: standin.InstalledPlugin\nversion: standin\n";
            this.description = new PluginDescriptionFile(new ByteArrayInputStream(yml.getBytes(StandardCharsets.UTF_8)));
        } catch (InvalidDescriptionException e) {
            throw new IllegalArgumentException(e);
        }
        this.logger = Logger.getLogger(name);
        logger.setParent(server.getLogger());
    }

    public File getDataFolder() { return new File(server.getPluginsFolder(), getName()); }
    public PluginDescriptionFile getDescription() { return description; }
    /**
     * Every resource reads as missing, as if the jar held no files.
     */
    public InputStream getResource(String filename) { return null; }
    public void saveResource(String resourcePath, boolean replace) {}
    /**
     * Null, where a loaded plug-in has its PluginLoader.
     */
    public PluginLoader getPluginLoader() { return null; }
    public Server getServer() { return server; }
    /**
     * Enabled from creation to the end; onEnable and onDisable do nothing.
     */
    public boolean isEnabled() { return true; }
    public void onDisable() {}
    public void onLoad() {}
    public void onEnable() {}
    public Logger getLogger() { return logger; }
    public String getName() { return description.getName(); }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    @Override
    public String toString() {
        return description.getFullName();
    }
}
