// Stand-in for the server's Entity: id, kind, position, motion and watched data of an entity the server does not tick.
package standin.nms;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NmsEntity {
    private static final AtomicInteger IDS = new AtomicInteger(1_000_000);

    private final int id;
    private final NmsWorld world;
    private final String kind;
    private final NmsDataWatcher watcher;
    private org.bukkit.entity.Entity view;
    public double locX, locY, locZ, motX, motY, motZ;
    public float yaw, pitch;
    private float headYaw;

    protected NmsEntity(NmsWorld world, String kind, NmsDataWatcher watcher) {
        this(world, kind, watcher, IDS.getAndIncrement());
    }

    protected NmsEntity(NmsWorld world, String kind, NmsDataWatcher watcher, int id) {
        this.world = world;
        this.kind = kind;
        this.watcher = watcher;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The entity kind as a lower-case key, e.g. "armor_stand", "chicken", "item". */
    public String getKind() {
        return kind;
    }

    public NmsWorld getWorldHandle() {
        return world;
    }

    public NmsDataWatcher getDataWatcher() {
        return watcher;
    }

    protected void watch(String key, Object value) {
        watcher.set(key, value);
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setMot(double x, double y, double z) {
        this.motX = x;
        this.motY = y;
        this.motZ = z;
    }

    public void setInvisible(boolean invisible) {
        watch("invisible", invisible);
    }

    public void setCustomNameVisible(boolean visible) {
        watch("customNameVisible", visible);
    }

    public void setSneaking(boolean sneaking) {
        watch("sneaking", sneaking);
    }

    public void setHeadRotation(float yaw) {
        this.headYaw = yaw;
    }

    /** The Bukkit view of this entity; its setters write the watched data, its getters read it. */
    public org.bukkit.entity.Entity getBukkitEntity() {
        if (view == null) {
            view = NmsBukkitView.of(this);
        }
        return view;
    }
}
