/*
 * Wraps one YAML file in the plug-in's data folder. The constructor copies the same-named resource
 * from the jar when the file is missing, then loads it. reload reads the disk file again and sets
 * the jar copy as defaults, so keys absent on disk fall back to the shipped values. The getters
 * read straight from the loaded config.
 */
package sv.file14.procosmetics;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lombok.Getter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file of the data folder, saved from the plug-in jar on first start; the jar's copy gives the defaults.
 */
public class ConfigAccessor {

    private final JavaPlugin plugin;
    private final String fileName;
    private final File file;
    @Getter
    private YamlConfiguration config;

    public ConfigAccessor(JavaPlugin plugin, String fileName) {
        this.plugin = plugin;
        this.fileName = fileName;
        this.file = new File(plugin.getDataFolder(), fileName);
        // A file already on disk is never overwritten, so a user's edits survive; without a jar
        // resource nothing is copied.
        if (!file.exists() && plugin.getResource(fileName) != null) {
            plugin.saveResource(fileName, false);
        }
        reload();
    }

    public void reload() {
        // A new config object replaces the old one, so a reference taken from getConfig before a
        // reload keeps the old values.
        config = YamlConfiguration.loadConfiguration(file);
        InputStream defaults = plugin.getResource(fileName);
        if (defaults != null) {
            // The charset is given explicitly, so non-ASCII defaults read the same whatever the
            // platform's default charset.
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }

    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public int getInt(String path) {
        return config.getInt(path);
    }

    /**
     * @return the text, or "missing-string" when the key is absent (callers compare against it)
     */
    public String getString(String path) {
        return config.getString(path, "missing-string");
    }

    public List<String> getStringList(String path) {
        return config.getStringList(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return config.getConfigurationSection(path);
    }
}
