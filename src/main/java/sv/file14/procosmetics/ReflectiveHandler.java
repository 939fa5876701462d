/*
 * Base for handlers that resolve a class from a name once, then process objects for a player
 * through the subclass's handle method.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;

public abstract class ReflectiveHandler {

    protected final Core core;
    private final String name;
    protected final Class type;

    public ReflectiveHandler(Core core, String name) {
        this.core = core;
        this.name = name;
        // The lookup runs once per instance, and getType returns this cached result.
        this.type = ReflectionHelper.findClass(name);
    }

    public abstract void handle(Player player, Object obj);

    public String getName() {
        return this.name;
    }

    public Class getType() {
        return this.type;
    }
}
