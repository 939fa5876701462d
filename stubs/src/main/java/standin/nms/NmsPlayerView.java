// Stand-in for CraftPlayer's access to its server connection: lets the console and tests read the packets a player got.
package standin.nms;

import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;

public interface NmsPlayerView {
    NmsConnection getConnection();

    /** The packets a player received, oldest first; none for a player of no version package. */
    static List<NmsPacket> packetsOf(Player player) {
        return player instanceof NmsPlayerView ? ((NmsPlayerView) player).getConnection().getPackets() : Collections.emptyList();
    }
}
