// Stand-in for the Bukkit API (org.bukkit.plugin.java.PluginClassLoader): a plug-in's own classes, then those of the other loaded plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

final class PluginClassLoader extends URLClassLoader {
    static {
        ClassLoader.registerAsParallelCapable();
    }

    private final JavaPluginLoader loader;

    PluginClassLoader(JavaPluginLoader loader, ClassLoader parent, File file) throws MalformedURLException {
        super(new URL[]{file.toURI().toURL()}, parent);
        this.loader = loader;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        Class<?> found = findOwnClass(name);
        if (found == null) {
            found = loader.getClassByName(name, this);
        }
        if (found == null) {
            throw new ClassNotFoundException(name);
        }
        return found;
    }

    /** The class from this plug-in's own jar or folder, or null. */
    Class<?> findOwnClass(String name) {
        synchronized (getClassLoadingLock(name)) {
            Class<?> found = findLoadedClass(name);
            try {
                return found != null ? found : super.findClass(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
