// Stand-in for the server's entity kinds (CraftArmorStand, CraftHorse, CraftItem, ...): one proxy per entity, its
// Entity/LivingEntity calls handled by a StandinEntity, its kind's own properties (setSmall, setColor, ...) kept as values.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.EulerAngle;

/**
 * Kind properties are only remembered: setters store under the name without set/get/is/has/can, so
 * setSmall(true) makes isSmall() true, and nothing else reacts as the real entity classes would.
 */
public class EntityProxy implements InvocationHandler {
    private static final Map<String, Object> DEFAULTS = Map.of("visible", true, "adult", true, "basePlate", true,
            "awake", true, "dropItem", true, "size", 1, "maxDomestication", 100, "jumpStrength", 0.7);
    final StandinEntity base;
    private final Map<String, Object> values = new HashMap<>();

    private EntityProxy(StandinEntity base) {
        this.base = base;
    }

    /** Creates an entity of the given type (not yet added to its world). */
    public static Entity create(StandinServer server, EntityType type, Location location) {
        Class<? extends Entity> kind = type.getEntityClass();
        UUID uuid = UUID.randomUUID();
        StandinEntity base = Projectile.class.isAssignableFrom(kind) ? new StandinProjectile(server, type, uuid, location)
                : LivingEntity.class.isAssignableFrom(kind) ? new StandinLivingEntity(server, type, uuid, location)
                : new StandinEntity(server, type, uuid, location);
        EntityProxy handler = new EntityProxy(base);
        Entity proxy = (Entity) Proxy.newProxyInstance(EntityProxy.class.getClassLoader(), new Class<?>[]{kind}, handler);
        base.self = proxy;
        return proxy;
    }

    /** Sets a kind property as its setter would (e.g. "material" of a falling block). */
    public static void set(Entity entity, String key, Object value) {
        ((EntityProxy) Proxy.getInvocationHandler(entity)).values.put(key, value);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        int n = args == null ? 0 : args.length;
        switch (name) {
            case "equals":
                if (n == 1) {
                    // Equal only to itself, where CraftBukkit's entities compare by entity id.
                    return proxy == args[0];
                }
                break;
            case "hashCode":
                if (n == 0) {
                    return System.identityHashCode(proxy);
                }
                break;
            case "toString":
                if (n == 0) {
                    return base.toString();
                }
                break;
            default:
        }
        try {
            Method target = base.getClass().getMethod(name, method.getParameterTypes());
            return target.invoke(base, args);
        } catch (NoSuchMethodException e) {
            return property(method, name, n, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private Object property(Method method, String name, int n, Object[] args) {
        String key = key(name);
        Class<?> ret = method.getReturnType();
        if (name.startsWith("set") && n <= 1) {
            // setAdult()/setBaby(): the no-argument setters of Ageable.
            Object value = n == 1 ? args[0] : !name.equals("setBaby");
            values.put(n == 0 ? "adult" : key, value);
            return ret == boolean.class ? Boolean.TRUE : null;
        }
        if (n == 0 && ret != void.class) {
            Object value = values.get(key);
            if (value == null && Inventory.class.isAssignableFrom(ret)) {
                // Any inventory getter, on any kind, gives one 2-slot inventory titled Horse, kept
                // for later calls.
                values.put(key, value = new StandinInventory(null, 2, "Horse"));
            }
            if (value == null) {
                value = DEFAULTS.get(key);
            }
            if (value == null && ret == EulerAngle.class) {
                value = EulerAngle.ZERO;
            }
            if (value == null && ret.isEnum()) {
                // Unset enum properties read as the enum's first constant, not a value the entity
                // really has.
                value = ret.getEnumConstants()[0];
            }
            return value != null ? value : primitiveDefault(ret);
        }
        throw new UnsupportedOperationException("Stand-in entity " + base + " has no " + method);
    }

    private static String key(String name) {
        for (String prefix : new String[]{"set", "get", "is", "has", "can"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length() && Character.isUpperCase(name.charAt(prefix.length()))) {
                String rest = name.substring(prefix.length());
                return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
            }
        }
        return name;
    }

    private static Object primitiveDefault(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return null;
    }
}
