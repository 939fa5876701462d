// Stand-in for the server's world (CraftWorld): a flat world (stone below y=64) holding set blocks and tracked entities.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StandinWorld extends StandinMetadata implements World {
    public static final int GROUND = 64;
    private final String name;
    private final UUID uid;
    protected StandinServer server;
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    final Map<String, StandinBlock.State> blocks = new HashMap<>();
    private long time;

    public StandinWorld(String name) {
        this.name = name;
        // The UID comes from the name, so a world with a given name always gets the same UID. The
        // server instead keeps a UID that it generates and saves with the world.
        this.uid = UUID.nameUUIDFromBytes(name.getBytes());
    }

    void setServer(StandinServer server) {
        this.server = server;
    }

    public String getName() { return name; }
    public UUID getUID() { return uid; }
    public Block getBlockAt(int x, int y, int z) { return new StandinBlock(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    /** Whether the block at a point stops falling entities. */
    public boolean isSolid(double x, double y, double z) {
        return getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)).getType().isSolid();
    }

    /**
     * The spawn point is fixed here, while the server returns each world's own stored spawn.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, GROUND, 0.5); }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p) {
                players.add(p);
            }
        }
        return players;
    }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    /**
     * Only each entity's location point is tested against the box. The server tests each entity's
     * bounding box, so an entity whose body overlaps the box but whose location lies outside it is
     * left out here.
     */
    public Collection<Entity> getNearbyEntities(Location l, double dx, double dy, double dz) {
        List<Entity> result = new ArrayList<>();
        for (Entity e : entities) {
            Location o = e.getLocation();
            if (Math.abs(o.getX() - l.getX()) <= dx && Math.abs(o.getY() - l.getY()) <= dy && Math.abs(o.getZ() - l.getZ()) <= dz) {
                result.add(e);
            }
        }
        return result;
    }

    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        EntityType type = EntityType.fromClass(clazz);
        if (type == null || type == EntityType.PLAYER) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        }
        return clazz.cast(spawnEntity(location, type));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Location at = location.clone();
        at.setWorld(this);
        Entity entity = EntityProxy.create(server, type, at);
        addEntity(entity);
        return entity;
    }

    @SuppressWarnings("deprecation")
    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        FallingBlock block = (FallingBlock) spawnEntity(location, EntityType.FALLING_BLOCK);
        EntityProxy.set(block, "material", material);
        EntityProxy.set(block, "blockData", data);
        return block;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = (Item) spawnEntity(location, EntityType.DROPPED_ITEM);
        drop.setItemStack(item);
        return drop;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        // The drop is offset by exactly half a block on each axis with no random scatter, unlike
        // the server, which adds a small random spread.
        return dropItem(location.clone().add(0.5, 0.5, 0.5), item);
    }

    public LightningStrike strikeLightningEffect(Location location) {
        LightningStrike strike = (LightningStrike) spawnEntity(location, EntityType.LIGHTNING);
        EntityProxy.set(strike, "effect", true);
        server.getScheduler().runTaskLater(null, strike::remove, 2);
        return strike;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Every player in the world hears the sound whatever the distance, whereas the server only
        // reaches players within the sound's audible range.
        for (Player p : getPlayers()) {
            p.playSound(location, sound, volume, pitch);
        }
    }

    public <T> void playEffect(Location location, Effect effect, T data) {
        for (Player p : near(location, 64)) {
            StandinPlayer.of(p).record("effect " + effect + " at " + fmt(location) + " data " + data);
        }
    }

    public void spawnParticle(org.bukkit.Particle particle, Location location, int count, double ox, double oy, double oz, double extra) {
        spawnParticle(particle, location, count, ox, oy, oz, extra, null);
    }

    public <T> void spawnParticle(org.bukkit.Particle particle, Location location, int count, double ox, double oy, double oz, double extra, T data) {
        for (Player p : near(location, 32)) {
            p.spawnParticle(particle, location, count, ox, oy, oz, extra, data);
        }
    }

    private final Spigot spigot = new Spigot() {
        @Override
        public void playEffect(Location l, Effect effect, int id, int data, float ox, float oy, float oz, float speed, int count, int radius) {
            for (Player p : near(l, radius)) {
                StandinPlayer.of(p).record("effect " + effect + " at " + fmt(l) + " count " + count + " offset " + ox + "," + oy + "," + oz
                        + " speed " + speed + (id != 0 ? " data " + Material.values()[id] + ":" + data : ""));
            }
        }
    };

    public Spigot spigot() { return spigot; }

    /** The players in this world within a radius of a location. */
    private List<Player> near(Location location, double radius) {
        List<Player> result = new ArrayList<>();
        for (Player p : getPlayers()) {
            if (p.getLocation().distanceSquared(location) <= radius * radius) {
                result.add(p);
            }
        }
        return result;
    }

    void tick() {
        time++;
        for (Entity e : entities) {
            StandinEntity.entityOf(e).tick();
        }
    }

    static String fmt(Location l) {
        return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", l.getX(), l.getY(), l.getZ());
    }

    @Override
    public String toString() {
        return "World{name=" + name + "}";
    }
}
