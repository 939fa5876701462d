package sv.file14.procosmetics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plug-in's config files by name (without ".yml"); each is saved to the data folder on first start.
 */
public class ConfigManager {

    private static final String[] FILES = {"treasure-chests", "arrow-effects", "balloons", "banners", "death-effects",
            "emotes", "gadgets", "miniatures", "morphs", "mounts", "music", "particle-effects", "pets", "statuses"};

    private final Core core;
    private final Map<String, ConfigAccessor> configs = new ConcurrentHashMap<>();

    public ConfigManager(Core core) {
        this.core = core;
        for (String name : FILES) {
            getConfig(name);
        }
    }

    public ConfigAccessor getConfig(String name) {
        return configs.computeIfAbsent(name, n -> new ConfigAccessor(core, n + ".yml"));
    }
}
