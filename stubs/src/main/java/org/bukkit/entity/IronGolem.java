// Stand-in for the Bukkit API (org.bukkit.entity.IronGolem).
package org.bukkit.entity;

public interface IronGolem extends Creature {
    void setPlayerCreated(boolean playerCreated);
}
