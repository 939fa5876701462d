package sv.file14.procosmetics;

import lombok.Getter;

/**
 * Hands out the leash packet runs (LeashPacketTask) of packet entities.
 */
public class LeashManager {

    // Read by LeashPacketTask; 0 on the normal path.
    @Getter
    private static int mode;
}
