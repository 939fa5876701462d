// Stand-in for the Bukkit API (org.bukkit.entity.Player).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {
    String getDisplayName();
    boolean isSneaking();
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playSound(Location location, String sound, float volume, float pitch);
    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data);
    void updateInventory();
    void setAllowFlight(boolean flight);
    boolean getAllowFlight();
    boolean isFlying();
    void setFlying(boolean value);
    void setWalkSpeed(float value);
    void hidePlayer(Player player);
    void showPlayer(Player player);
    boolean canSee(Player player);
}
