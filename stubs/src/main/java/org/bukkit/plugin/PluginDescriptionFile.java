// Stand-in for the Bukkit API (org.bukkit.plugin.PluginDescriptionFile): plugin.yml read through SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name, main, version;
    private final List<String> authors = new ArrayList<>(), depend = new ArrayList<>(), softDepend = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<?, ?> map;
        try {
            map = new Yaml().load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException(e, "plugin.yml is not valid YAML");
        }
        if (map == null || map.get("name") == null || map.get("main") == null) {
            throw new InvalidDescriptionException(null, "plugin.yml needs name and main");
        }
        // Bukkit also checks the name against its allowed characters and turns spaces into
        // underscores, but this stub takes any text.
        name = map.get("name").toString();
        main = map.get("main").toString();
        // A missing version becomes the text "null" here, while Bukkit rejects such a plugin.yml
        // because no version is defined.
        version = String.valueOf(map.get("version"));
        addAll(authors, map.get("author"));
        addAll(authors, map.get("authors"));
        addAll(depend, map.get("depend"));
        addAll(softDepend, map.get("softdepend"));
        if (map.get("commands") instanceof Map<?, ?> cmds) {
            cmds.forEach((k, v) -> {
                Map<String, Object> values = new LinkedHashMap<>();
                if (v instanceof Map<?, ?> m) {
                    m.forEach((a, b) -> values.put(a.toString(), b));
                }
                commands.put(k.toString(), values);
            });
        }
    }

    private static void addAll(List<String> list, Object value) {
        if (value instanceof List<?> l) {
            l.forEach(o -> list.add(o.toString()));
        } else if (value != null) {
            list.add(value.toString());
        }
    }

    public String getName() { return name; }
    public String getMain() { return main; }
    public String getVersion() { return version; }
    public String getFullName() { return name + " v" + version; }
    public List<String> getAuthors() { return Collections.unmodifiableList(authors); }
    public List<String> getDepend() { return Collections.unmodifiableList(depend); }
    public List<String> getSoftDepend() { return Collections.unmodifiableList(softDepend); }
    public Map<String, Map<String, Object>> getCommands() { return Collections.unmodifiableMap(commands); }
}
