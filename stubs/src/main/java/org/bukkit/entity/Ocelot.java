// Stand-in for the Bukkit API (org.bukkit.entity.Ocelot).
package org.bukkit.entity;

public interface Ocelot extends Animals, Tameable {
}
