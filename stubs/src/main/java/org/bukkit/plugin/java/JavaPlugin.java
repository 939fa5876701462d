// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private boolean enabled;
    private JavaPluginLoader loader;
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder, file;
    private ClassLoader classLoader;
    private Logger logger;

    public JavaPlugin() {
        // Bukkit's constructor instead checks that its class loader is a PluginClassLoader, but
        // this stub reads the context that JavaPluginLoader.loadPlugin puts in a thread-local
        // while the constructor runs.
        JavaPluginLoader.Pending pending = JavaPluginLoader.PENDING.get();
        if (pending == null) {
            throw new IllegalStateException("JavaPlugin requires to be created by the plugin loader");
        }
        this.loader = pending.loader();
        this.server = pending.loader().getServer();
        this.description = pending.description();
        this.dataFolder = pending.dataFolder();
        this.file = pending.file();
        this.classLoader = pending.classLoader();
        this.logger = new PluginLogger(this);
    }

    public final File getDataFolder() { return dataFolder; }
    public final PluginLoader getPluginLoader() { return loader; }
    public final Server getServer() { return server; }
    public final boolean isEnabled() { return enabled; }
    public final PluginDescriptionFile getDescription() { return description; }
    public final Logger getLogger() { return logger; }
    public final String getName() { return description.getName(); }

    public void saveResource(String resourcePath, boolean replace) {
        if (resourcePath == null || resourcePath.isEmpty()) {
            throw new IllegalArgumentException("ResourcePath cannot be null or empty");
        }
        resourcePath = resourcePath.replace('\\', '/');
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + file);
        }
        File outFile = new File(dataFolder, resourcePath);
        try (in) {
            outFile.getParentFile().mkdirs();
            if (!outFile.exists() || replace) {
                Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                logger.log(Level.WARNING, "Could not save " + outFile.getName() + " to " + outFile + " because " + outFile.getName() + " already exists.");
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, e);
        }
    }

    public InputStream getResource(String filename) {
        try {
            URL url = classLoader.getResource(filename);
            if (url == null) {
                return null;
            }
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    public PluginCommand getCommand(String name) {
        PluginCommand command = server.getPluginCommand(name.toLowerCase(java.util.Locale.ROOT));
        // Bukkit retries with the plugin's name and a colon in front when another plugin owns the
        // plain name, but this stub returns null then.
        return command != null && command.getPlugin() == this ? command : null;
    }

    protected final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public void onLoad() {}
    public void onDisable() {}
    public void onEnable() {}

    @Override
    public String toString() {
        return description.getFullName();
    }
}
