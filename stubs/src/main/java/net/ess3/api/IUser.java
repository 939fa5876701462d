// Stand-in for Essentials (net.ess3.api.IUser).
package net.ess3.api;

import org.bukkit.entity.Player;

public interface IUser {
    Player getBase();
}
