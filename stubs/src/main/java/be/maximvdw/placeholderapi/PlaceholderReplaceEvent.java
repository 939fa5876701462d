// Stand-in for MVdWPlaceholderAPI (be.maximvdw.placeholderapi.PlaceholderReplaceEvent).
package be.maximvdw.placeholderapi;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlaceholderReplaceEvent {
    private final OfflinePlayer offlinePlayer;

    public PlaceholderReplaceEvent(OfflinePlayer offlinePlayer) {
        this.offlinePlayer = offlinePlayer;
    }

    public Player getPlayer() { return offlinePlayer == null ? null : offlinePlayer.getPlayer(); }
}
