// Stand-in for the server's player (CraftPlayer): what the client would see is recorded; actions fire the real events.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Actions fire the host's events: rightClick()/leftClick() (air, Block, Entity), drop, selectSlot, clickSlot, toggleSneak, move,
 * teleport, shootBow, hurt/die/fall, respawn; getInventory().setItem(...) to hold items. Looks: getMessages(),
 * getReceived() (sounds, particles, effects, titles, packets), getOpenInventory().
 */
public class StandinPlayer extends StandinLivingEntity implements Player {
    private final String name;
    private String displayName;
    private final StandinPlayerInventory inventory = new StandinPlayerInventory(this);
    private final Inventory crafting = new StandinInventory(this, 5, "container.crafting", InventoryType.CRAFTING);
    /** The view of the player's own inventory, open whenever no other is. */
    private final InventoryView ownInventoryView = new StandinInventoryView(this, crafting);
    private InventoryView openView;
    private ItemStack cursor;
    private boolean sneaking, flying, allowFlight, op, online;
    private float walkSpeed = 0.2f;
    private final Set<UUID> hidden = new HashSet<>();
    private final Set<String> permissions = new HashSet<>();
    /** Chat messages the player received, in order. */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    /** Everything else the client was sent (sounds, effects, particles, titles, ...), each line "[tick] kind ...". */
    private final List<String> received = new CopyOnWriteArrayList<>();

    public StandinPlayer(StandinServer server, String name, UUID uuid) {
        super(server, EntityType.PLAYER, uuid, null);
        this.name = name;
        this.displayName = name;
    }

    public static StandinPlayer of(Player player) {
        return (StandinPlayer) player;
    }

    public List<String> getMessages() { return messages; }
    public List<String> getReceived() { return received; }

    /** Records something the client was sent. */
    public void record(String line) {
        received.add("[" + server.getCurrentTick() + "] " + line);
    }

    void setOnline(boolean online) { this.online = online; }
    public void setOp(boolean op) { this.op = op; }
    public void addPermission(String permission) { permissions.add(permission.toLowerCase(Locale.ROOT)); }

    // ---- Player API ----
    @Override public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    @Override public void sendMessage(String message) { messages.add(message); }
    @Override public boolean isOp() { return op; }
    @Override public boolean hasPermission(String permission) { return op || permissions.contains(permission.toLowerCase(Locale.ROOT)); }

    public boolean isSneaking() { return sneaking; }

    public void playSound(Location l, Sound sound, float volume, float pitch) {
        playSound(l, sound.name(), volume, pitch);
    }

    public void playSound(Location l, String sound, float volume, float pitch) {
        record("sound " + sound + " at " + StandinWorld.fmt(l) + " volume " + volume + " pitch " + pitch);
    }

    public <T> void spawnParticle(Particle particle, Location l, int count, double ox, double oy, double oz, double extra, T data) {
        record("particle " + particle + " at " + StandinWorld.fmt(l) + " count " + count + " offset " + ox + "," + oy + "," + oz
                + " extra " + extra + (data != null ? " data " + data : ""));
    }

    public void updateInventory() {}
    public void setAllowFlight(boolean flight) { this.allowFlight = flight; if (!flight) flying = false; }
    public boolean getAllowFlight() { return allowFlight; }
    public boolean isFlying() { return flying; }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    @Override protected boolean isFlyingNow() { return flying; }
    public void setWalkSpeed(float value) { this.walkSpeed = value; }
    public void hidePlayer(Player player) { hidden.add(player.getUniqueId()); }
    public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }
    public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }
    public boolean isOnline() { return online; }
    public Player getPlayer() { return online ? this : null; }
    @Override public boolean isValid() { return online && super.isValid(); }

    // ---- HumanEntity ----
    public PlayerInventory getInventory() { return inventory; }
    public InventoryView getOpenInventory() { return openView != null ? openView : ownInventoryView; }

    public InventoryView openInventory(Inventory inv) {
        if (openView != null) {
            closeInventory();
        }
        openView = new StandinInventoryView(this, inv);
        if (inv instanceof StandinInventory s) {
            s.viewers.add(this);
        }
        return openView;
    }

    public void closeInventory() {
        if (openView != null) {
            InventoryView view = openView;
            server.getPluginManager().callEvent(new InventoryCloseEvent(view));
            if (view.getTopInventory() instanceof StandinInventory s) {
                s.viewers.remove(this);
            }
            if (openView == view) {
                openView = null;
            }
        }
    }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

    @Override
    public boolean teleport(Location location) {
        return teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
    }

    public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
        if (isDead()) {
            return false;
        }
        PlayerTeleportEvent event = call(new PlayerTeleportEvent(this, getLocation(), location.clone(), cause));
        if (event.isCancelled()) {
            return false;
        }
        return super.teleport(event.getTo());
    }

    @Override
    protected void onDeath() {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : inventory.getContents()) {
            if (item != null) {
                drops.add(item);
            }
        }
        setDead(true);
        PlayerDeathEvent event = call(new PlayerDeathEvent(this, drops, name + " died"));
        // As the host does without keepInventory: the inventory empties and the event's drops fall where the player died.
        inventory.clear();
        for (ItemStack drop : event.getDrops()) {
            world.dropItemNaturally(getLocation(), drop);
        }
        if (event.getDeathMessage() != null) {
            for (Player p : server.getOnlinePlayers()) {
                p.sendMessage(event.getDeathMessage());
            }
        }
    }

    // ---- Actions, as the client would do them ----
    private <E extends Event> E call(E event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private boolean interact(Action action, Block block) {
        ItemStack item = getItemInHand();
        return !call(new PlayerInteractEvent(this, action, item, block)).isCancelled();
    }

    public boolean rightClick() { return interact(Action.RIGHT_CLICK_AIR, null); }
    public boolean rightClick(Block block) { return interact(Action.RIGHT_CLICK_BLOCK, block); }
    // A left click swings the arm first (PlayerAnimationEvent), as the client's arm swing packet does.
    public boolean leftClick() { call(new PlayerAnimationEvent(this)); return interact(Action.LEFT_CLICK_AIR, null); }
    public boolean leftClick(Block block) { call(new PlayerAnimationEvent(this)); return interact(Action.LEFT_CLICK_BLOCK, block); }

    /** Drops the held stack (the drop key): a cancelled drop goes back into the hand, as the server does it. */
    public boolean drop() {
        ItemStack held = getItemInHand();
        if (held == null || held.getType() == Material.AIR) {
            return false;
        }
        setItemInHand(null);
        org.bukkit.entity.Item item = world.dropItem(getEyeLocation(), held);
        if (call(new org.bukkit.event.player.PlayerDropItemEvent(this, item)).isCancelled()) {
            item.remove();
            setItemInHand(held);
            return false;
        }
        return true;
    }

    /** Right click on an entity: the client sends "interact at" and then "interact". */
    public boolean rightClick(Entity entity) {
        boolean atDone = !call(new PlayerInteractAtEntityEvent(this, entity)).isCancelled();
        return !call(new PlayerInteractEntityEvent(this, entity)).isCancelled() && atDone;
    }

    /** Left click on an entity: an attack for 1 damage. */
    public boolean leftClick(Entity entity) {
        call(new PlayerAnimationEvent(this));
        EntityDamageByEntityEvent event = call(new EntityDamageByEntityEvent(entity, DamageCause.ENTITY_ATTACK, 1, this));
        if (!event.isCancelled() && entity instanceof org.bukkit.entity.Damageable d) {
            d.damage(event.getFinalDamage(), this);
        }
        return !event.isCancelled();
    }

    public boolean selectSlot(int slot) {
        PlayerItemHeldEvent event = call(new PlayerItemHeldEvent(this));
        if (!event.isCancelled()) {
            inventory.setHeldItemSlot(slot);
        }
        return !event.isCancelled();
    }

    /** Clicks a raw slot of the open view (top inventory first, then the player's own). */
    public boolean clickSlot(int rawSlot, ClickType click) {
        InventoryView view = getOpenInventory();
        ItemStack current = view.getItem(rawSlot);
        InventoryAction action = current != null ? InventoryAction.PICKUP_ALL : cursor != null ? InventoryAction.PLACE_ALL : InventoryAction.NOTHING;
        InventoryType.SlotType type = rawSlot < view.getTopInventory().getSize() ? InventoryType.SlotType.CONTAINER
                : InventoryType.SlotType.QUICKBAR;
        InventoryClickEvent event = call(new InventoryClickEvent(view, type, rawSlot, click));
        if (event.isCancelled() || view != getOpenInventory()) {
            return false;
        }
        if (action == InventoryAction.PICKUP_ALL) {
            cursor = current;
            view.setItem(rawSlot, null);
        } else if (action == InventoryAction.PLACE_ALL) {
            view.setItem(rawSlot, cursor);
            cursor = null;
        }
        return true;
    }

    public boolean toggleSneak() {
        PlayerToggleSneakEvent event = call(new PlayerToggleSneakEvent(this));
        if (!event.isCancelled()) {
            sneaking = !sneaking;
            // Starting to sneak gets a rider off its vehicle.
            if (sneaking) {
                leaveVehicle();
            }
        }
        return !event.isCancelled();
    }

    /** Walks to a place, as a move packet would. */
    public boolean move(Location to) {
        PlayerMoveEvent event = call(new PlayerMoveEvent(this, getLocation(), to.clone()));
        if (event.isCancelled()) {
            return false;
        }
        place(event.getTo());
        // The client drives a ridden horse or boat: it goes where the rider moves it.
        if (getVehicle() instanceof org.bukkit.entity.AbstractHorse || getVehicle() instanceof org.bukkit.entity.Boat) {
            StandinEntity.entityOf(getVehicle()).place(event.getTo());
        }
        return true;
    }

    /** Shoots an arrow from a bow (the held one if it is a bow). */
    public Arrow shootBow() {
        ItemStack bow = getItemInHand() != null && getItemInHand().getType() == Material.BOW ? getItemInHand() : new ItemStack(Material.BOW);
        Arrow arrow = launchProjectile(Arrow.class, getLocation().getDirection().multiply(3));
        EntityShootBowEvent event = call(new EntityShootBowEvent(this, arrow));
        if (event.isCancelled()) {
            arrow.remove();
        }
        return arrow;
    }

    /** Takes damage of a cause through EntityDamageEvent, dying at zero health. */
    public boolean hurt(DamageCause cause, double amount) {
        EntityDamageEvent event = call(new EntityDamageEvent(this, cause, amount));
        if (event.isCancelled() || isDead()) {
            return false;
        }
        setHealth(Math.max(0, getHealth() - event.getFinalDamage()));
        return true;
    }

    public boolean die() {
        return hurt(DamageCause.CUSTOM, getHealth());
    }

    /** Moving by velocity or gravity is sent by the client as a move: PlayerMoveEvent, a cancelled one puts the player back. */
    @Override
    public void tick() {
        Location from = getLocation();
        super.tick();
        Location to = getLocation();
        if (online && !isDead() && !isInsideVehicle() && to.getWorld() == from.getWorld() && to.distanceSquared(from) > 1e-8) {
            PlayerMoveEvent event = call(new PlayerMoveEvent(this, from, to));
            if (event.isCancelled()) {
                place(from);
            } else if (!event.getTo().equals(to)) {
                place(event.getTo());
            }
        }
    }

    /** Landing after a fall hurts as on the host: the distance less 3 blocks, rounded up. */
    @Override
    protected void onLand(float fell) {
        if (fell > 3 && !isFlying() && online) {
            hurt(DamageCause.FALL, Math.ceil(fell - 3));
        }
    }

    /** Falls the given distance: fall damage is the distance less 3 blocks. */
    public boolean fall(double distance) {
        setFallDistance((float) distance);
        boolean hurt = distance > 3 && hurt(DamageCause.FALL, distance - 3);
        setFallDistance(0);
        return hurt;
    }

    public void respawn() {
        if (!isDead()) {
            return;
        }
        PlayerRespawnEvent event = call(new PlayerRespawnEvent(this, world.getSpawnLocation()));
        setDead(false);
        setHealth(getMaxHealth());
        StandinWorld old = world;
        place(event.getRespawnLocation());
        old.removeEntity(this);
        world.addEntity(this);
    }

    @Override
    public String toString() {
        return "Player{" + name + "}";
    }
}
