// Stand-in for the Bukkit API (org.bukkit.entity.Ocelot).
package org.bukkit.entity;

public interface Ocelot extends Animals, Tameable {

    enum Type { WILD_OCELOT, BLACK_CAT, RED_CAT, SIAMESE_CAT }
}
