// Stand-in for CraftEntity: the Bukkit view (ArmorStand, Horse, Sheep, ...) of an entity that exists only in packets.
package standin.nms;

import java.lang.reflect.Proxy;
import java.util.UUID;

import org.bukkit.Location;

final class NmsBukkitView {
    private NmsBukkitView() {
    }

    /** A view implementing the Bukkit interface named after the entity's kind (else LivingEntity). */
    static org.bukkit.entity.Entity of(NmsEntity entity) {
        Class<?> type = find("org.bukkit.entity." + camel(entity.getKind()));
        if (type == null) {
            type = find("org.bukkit.entity.LivingEntity");
        }
        if (type == null) {
            type = org.bukkit.entity.Entity.class;
        }
        UUID uuid = UUID.randomUUID();
        return (org.bukkit.entity.Entity) Proxy.newProxyInstance(NmsBukkitView.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            int count = args == null ? 0 : args.length;
            switch (name) {
                case "equals":
                    // Equality is by proxy identity, where CraftEntity compares entity ids. Since
                    // getBukkitEntity caches one view per entity, this only differs for views
                    // built separately.
                    return proxy == args[0];
                case "hashCode":
                    return entity.getId();
                case "toString":
                    return "Craft" + camel(entity.getKind()) + "{id=" + entity.getId() + "}";
                case "getEntityId":
                    return entity.getId();
                case "getUniqueId":
                    return uuid;
                case "getWorld":
                    return entity.getWorldHandle() == null ? null : entity.getWorldHandle().getWorld();
                case "getLocation":
                    if (count == 0) {
                        return new Location(entity.getWorldHandle() == null ? null : entity.getWorldHandle().getWorld(),
                                entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
                    }
                    break;
                default:
                    break;
            }
            // Any other one-argument setter only stores its value as watched data, and a
            // no-argument getter reads it back or returns the return type's zero or null.
            // CraftEntity acts on the entity itself, and getLocation with a Location argument
            // falls through to null instead of filling and returning that Location.
            if (count == 1 && name.startsWith("set")) {
                entity.watch(key(name.substring(3)), args[0]);
                return null;
            }
            if (count == 0 && (name.startsWith("get") || name.startsWith("is"))) {
                Object value = entity.getDataWatcher().get(key(name.substring(name.startsWith("is") ? 2 : 3)));
                if (value != null && box(method.getReturnType()).isInstance(value)) {
                    return value;
                }
            }
            return zero(method.getReturnType());
        });
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static String camel(String kind) {
        StringBuilder out = new StringBuilder();
        for (String part : kind.split("_")) {
            if (!part.isEmpty()) {
                out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return out.toString();
    }

    private static String key(String property) {
        return property.isEmpty() ? property : Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    private static Class<?> box(Class<?> type) {
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == long.class) return Long.class;
        return type;
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == double.class) return 0.0D;
        if (type == float.class) return 0.0F;
        if (type == long.class) return 0L;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        return null;
    }
}
