// Stand-in for the Bukkit API (org.bukkit.entity.Mule).
package org.bukkit.entity;

public interface Mule extends ChestedHorse {
}
