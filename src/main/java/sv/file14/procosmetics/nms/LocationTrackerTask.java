/*
 * Keeps a list of player UUIDs near a fixed center location and calls subclass hooks as players
 * arrive and leave. The constructor starts a main-thread repeating run. A run drops offline
 * viewers, then checks online players against the center's world and a 24-block radius. It calls
 * onEnter on a player's first arrival and onLeave on departure. Subclasses must set center, since
 * run returns early while it is null.
 */
package sv.file14.procosmetics.nms;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.LeashPacketTask;
import sv.file14.procosmetics.RepeatingTask;

public abstract class LocationTrackerTask
  extends RepeatingTask
{
  protected static final Core plugin;
  protected Object nmsEntity;
  /**
   * Copy-on-write, so run can remove entries while iterating: each iterator walks a snapshot taken
   * when it was created.
   */
  protected final CopyOnWriteArrayList viewers = new CopyOnWriteArrayList();
  protected Location center;
  private static String[] names;
  
  static
  {
    if (getNames() == null) {
      setNames(new String[4]);
    }
    plugin = Core.getInstance();
  }
  
  public LocationTrackerTask()
  {
    // Delay 0 and period 30 ticks, so the first check comes on the next tick and repeats every 1.5
    // seconds at 20 ticks per second.
    runTaskTimer(plugin, 0L, 30L);
  }
  
  @Override
  public void run()
  {
    String str = LeashPacketTask.getFlag();
    // With no center there is nothing to measure against, so viewers stays unchanged.
    if (this.center == null) {
      return;
    }
    for (UUID playerId : (CopyOnWriteArrayList<UUID>)this.viewers)
    {
      Player player = plugin.getServer().getPlayer(playerId);
      if ((player == null) || (!player.isOnline())) {
        this.viewers.remove(playerId);
      }
      if (str != null) {
        break;
      }
    }
    World world = this.center.getWorld();
    Iterator iterator = plugin.getServer().getOnlinePlayers().iterator();
    boolean bool = false;
    int i;
    for (;;)
    {
      if (iterator.hasNext())
      {
        Player player = (Player)iterator.next();
        UUID playerId = player.getUniqueId();
        bool = player.isValid();
        if (str != null)
        {
          i = 1;
          break;
        }
        check:
        {
          // same world and within 24 blocks of the center
          if ((bool) && (world == player.getWorld()) && (player.getLocation().distanceSquared(this.center) <= 576.0D))
          {
            // An existing viewer fires no hook, so onEnter runs once per stay. For example, 20
            // blocks away gives 400, within 576, and the player enters; at 25 blocks, 625 exceeds
            // 576 and onLeave fires.
            if (this.viewers.contains(playerId)) {
              break check;
            }
            this.viewers.add(playerId);
            onEnter(player);
            if (str == null) {
              break check;
            }
          }
          // Going out of range removes the player from viewers, so onLeave fires once and onEnter
          // again when the player comes back.
          if (this.viewers.contains(playerId)) {
            onLeave(player);
            this.viewers.remove(playerId);
          }
        }
        if (str == null) {
          continue;
        }
      }
      // A second pass over viewers again removes UUIDs that no longer resolve to an online player.
      iterator = this.viewers.iterator();
      i = 0;
      break;
    }
    for (;;)
    {
      if (i != 0)
      {
        if (bool)
        {
          UUID playerId = (UUID)iterator.next();
          Player player = plugin.getServer().getPlayer(playerId);
          if ((player == null) || (!player.isOnline())) {
            this.viewers.remove(playerId);
          }
          if (str == null)
          {
            i = 0;
            continue;
          }
        }
        return;
      }
      bool = iterator.hasNext();
      i = 1;
    }
  }
  
  public abstract void spawn();
  
  public abstract void onEnter(Player player);
  
  public abstract void despawn();
  
  public abstract void onLeave(Player player);
  
  public abstract void scheduleDespawn(double seconds);
  
  public abstract Entity getEntity();
  
  public Location getCenter()
  {
    return this.center;
  }
  
  public static void setNames(String[] paramArrayOfString)
  {
    names = paramArrayOfString;
  }
  
  public static String[] getNames()
  {
    return names;
  }
}
