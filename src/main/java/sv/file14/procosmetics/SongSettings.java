package sv.file14.procosmetics;

import lombok.Getter;

/**
 * Song playback settings of the running server.
 */
public class SongSettings {

    @Getter
    private static boolean fastPath = true;

    /**
     * The number of note block instruments the server has, i.e. the index of the first custom instrument.
     */
    public static int getInstrumentCount() {
        return VersionCheck.isAtLeast(ServerVersion.V1_14) ? 16 : VersionCheck.isAtLeast(ServerVersion.V1_12) ? 10 : 5;
    }
}
