// Stand-in for the Bukkit API (org.bukkit.entity.Rabbit).
package org.bukkit.entity;

public interface Rabbit extends Animals {
    void setRabbitType(Rabbit.Type type);

    enum Type {
        BROWN, WHITE
    }
}
