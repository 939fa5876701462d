// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPluginLoader): loads a plug-in jar or classes folder by its plugin.yml, its classes seen by the other plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
    private final List<PluginClassLoader> loaders = new CopyOnWriteArrayList<>();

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
            PluginClassLoader classLoader = new PluginClassLoader(this, getClass().getClassLoader(), file);
            Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class);
            PENDING.set(new Pending(this, description, new File(dataParent, description.getName()), file, classLoader));
            try {
                JavaPlugin plugin = main.getDeclaredConstructor().newInstance();
                loaders.add(classLoader);
                return plugin;
            } finally {
                PENDING.remove();
            }
        } catch (ReflectiveOperationException | IOException | ClassCastException e) {
            // Bukkit reports a main class that cannot be loaded with InvalidPluginException, while
            // this stub reuses InvalidDescriptionException.
            throw new InvalidDescriptionException(e, "Cannot load main class " + description.getMain());
        }
    }

    /** A class of another loaded plug-in, for a plug-in's class loader that has not got it; null if none has. */
    Class<?> getClassByName(String name, PluginClassLoader requester) {
        for (PluginClassLoader other : loaders) {
            Class<?> found = other != requester ? other.findOwnClass(name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void enablePlugin(Plugin plugin) {
        // Unlike Bukkit's loader, this stub doesn't catch and log an exception from onEnable, and
        // it calls no PluginEnableEvent.
        if (!plugin.isEnabled()) {
            plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    public void disablePlugin(Plugin plugin) {
        // Bukkit's loader also catches errors from onDisable, calls PluginDisableEvent and forgets
        // the plugin's class loader, but here that loader stays in loaders.
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
            ((JavaPlugin) plugin).setEnabled(false);
        }
    }
}
