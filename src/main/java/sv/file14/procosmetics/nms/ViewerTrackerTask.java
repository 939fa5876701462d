/*
 * Tracks which players in an owner's world are within 24 blocks of the owner and has subclasses
 * show or update the owner's view for them. The constructor records the owner's UUID and entity id
 * and can start an asynchronous repeating run. A run prunes offline viewers and viewers outside
 * the owner's world. It then calls showTo for newly in-range players, and updateViewer with the
 * owner's helmet for out-of-range ones. refreshViewers re-sends showTo on demand.
 */
package sv.file14.procosmetics.nms;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.LeashPacketTask;
import sv.file14.procosmetics.RepeatingTask;

public abstract class ViewerTrackerTask
  extends RepeatingTask
{
  protected static final Core plugin;
  protected UUID ownerId;
  protected int entityId;
  protected CopyOnWriteArrayList viewers;
  protected Object equipmentPacket;
  protected Object ownerSlotPacket;
  private static Core[] pluginArray;
  
  static
  {
    if (getPluginArray() == null) {
      setPluginArray(new Core[4]);
    }
    plugin = Core.getInstance();
  }
  
  public ViewerTrackerTask(Player owner, boolean startTimer)
  {
    String str = LeashPacketTask.getFlag();
    this.viewers = new CopyOnWriteArrayList();
    this.ownerId = owner.getUniqueId();
    this.entityId = owner.getEntityId();
    if (startTimer) {
      // Off the main thread, after 2 ticks and then every 60 ticks, three seconds at 20 ticks per
      // second.
      runTaskTimerAsynchronously(plugin, 2L, 60L);
    }
    if (Core.getState() == null) {
      LeashPacketTask.setFlag("aWddH");
    }
  }
  
  @Override
  public void run()
  {
    Server server = plugin.getServer();
    String str = LeashPacketTask.getFlag();
    Iterator viewerIterator = this.viewers.iterator();
    Player player;
    for (;;)
    {
      if (viewerIterator.hasNext())
      {
        UUID viewerId = (UUID)viewerIterator.next();
        Player viewer = server.getPlayer(viewerId);
        player = viewer;
        if (str != null) {
          break;
        }
        if ((player == null) || (!viewer.isOnline())) {
          this.viewers.remove(viewerId);
        }
        if (str == null) {
          continue;
        }
        Core.setCoreArray(new Core[5]);
      }
      player = server.getPlayer(this.ownerId);
      break;
    }
    Player owner = player;
    // An offline owner resolves to null, so nothing past the offline pruning happens.
    if (owner != null)
    {
      World world = owner.getWorld();
      // Viewers who left the owner's world are dropped, so showTo fires again when they come back.
      this.viewers.retainAll(world.getPlayers().stream().map(Player::getUniqueId).toList());
      Location ownerLocation = owner.getLocation();
      ItemStack ownerHelmet = owner.getInventory().getHelmet();
      Iterator playerIterator = world.getPlayers().iterator();
      do
      {
        if (!playerIterator.hasNext()) {
          return;
        }
        Player target = (Player)playerIterator.next();
        UUID targetId = target.getUniqueId();
        // within 24 blocks of the owner
        if ((target.isValid()) && (target.getLocation().distanceSquared(ownerLocation) <= 576.0D))
        {
          // The continue jumps to the while condition, so showTo fires once per stay in range.
          if (this.viewers.contains(targetId)) {
            continue;
          }
          this.viewers.add(targetId);
          showTo(target);
          if (str == null) {
            continue;
          }
        }
        // Reached for any invalid or out-of-range player, viewer or not. For example, 25 blocks
        // gives 625, above 576.
        updateViewer(target, ownerHelmet);
        this.viewers.remove(target.getUniqueId());
      } while (str == null);
    }
  }
  
  /**
   * Resolves each stored UUID through the server and calls showTo, with no range or online check
   * and no change to viewers.
   */
  public void refreshViewers()
  {
    String str = LeashPacketTask.getFlag();
    Iterator viewerIterator = this.viewers.iterator();
    for (;;)
    {
      if (!viewerIterator.hasNext()) {
        return;
      }
      UUID viewerId = (UUID)viewerIterator.next();
      showTo(plugin.getServer().getPlayer(viewerId));
      if (str != null) {
        break;
      }
    }
  }
  
  public abstract void showTo(Player viewer);
  
  public abstract void updateViewer(Player viewer, ItemStack helmet);
  
  public abstract void updateHelmet(ItemStack helmet);
  
  public static void setPluginArray(Core[] paramArrayOfCore)
  {
    pluginArray = paramArrayOfCore;
  }
  
  public static Core[] getPluginArray()
  {
    return pluginArray;
  }
}
