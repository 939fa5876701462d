// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPluginLoader): loads a plug-in jar or classes folder by its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import org.bukkit.Server;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public class JavaPluginLoader implements PluginLoader {
    record Pending(JavaPluginLoader loader, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {
    }

    static final ThreadLocal<Pending> PENDING = new ThreadLocal<>();
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public static PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
        try {
            if (file.isDirectory()) {
                try (InputStream in = new FileInputStream(new File(file, "plugin.yml"))) {
                    return new PluginDescriptionFile(in);
                }
            }
            try (JarFile jar = new JarFile(file)) {
                if (jar.getEntry("plugin.yml") == null) {
                    throw new InvalidDescriptionException(null, "Jar does not contain plugin.yml");
                }
                try (InputStream in = jar.getInputStream(jar.getEntry("plugin.yml"))) {
                    return new PluginDescriptionFile(in);
                }
            }
        } catch (IOException e) {
            throw new InvalidDescriptionException(e, "Cannot read plugin.yml of " + file);
        }
    }

    /** Loads the plug-in in a jar or classes folder; its data folder is dataParent/name. */
    public JavaPlugin loadPlugin(File file, File dataParent) throws InvalidDescriptionException {
        PluginDescriptionFile description = getPluginDescription(file);
        try {
            URLClassLoader classLoader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
            Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class);
            PENDING.set(new Pending(this, description, new File(dataParent, description.getName()), file, classLoader));
            try {
                return main.getDeclaredConstructor().newInstance();
            } finally {
                PENDING.remove();
            }
        } catch (ReflectiveOperationException | IOException | ClassCastException e) {
            throw new InvalidDescriptionException(e, "Cannot load main class " + description.getMain());
        }
    }

    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
            ((JavaPlugin) plugin).setEnabled(false);
        }
    }
}
