package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Locale;

import org.bukkit.Sound;

/**
 * The note block instruments in their index order, and their sounds on the running server.
 */
public class InstrumentDefaults {

    private static final String[] NAMES = {"harp", "bass", "basedrum", "snare", "hat", "guitar", "flute", "bell", "chime",
            "xylophone", "iron_xylophone", "cow_bell", "didgeridoo", "bit", "banjo", "pling"};
    // 1.8 named the first five instruments after their old sounds
    private static final String[] LEGACY = {"NOTE_PIANO", "NOTE_BASS", "NOTE_BASS_DRUM", "NOTE_SNARE_DRUM", "NOTE_STICKS"};

    /**
     * The instruments from the server's last one up to (not including) the song's first custom index, played by their
     * sound names, so the song's own custom instruments follow them.
     */
    public static ArrayList<SongInstrument> getDefaults(int firstCustomIndex) {
        ArrayList<SongInstrument> list = new ArrayList<>();
        for (int i = SongSettings.getInstrumentCount(); i < firstCustomIndex && i < NAMES.length; i++) {
            list.add(new SongInstrument((byte) i, NAMES[i], "block.note_block." + NAMES[i]));
        }
        return list;
    }

    /**
     * The sound of a built-in instrument (index below SongSettings.getInstrumentCount()).
     */
    public static Sound getSound(int instrument) {
        String name = NAMES[instrument].toUpperCase(Locale.ROOT);
        if (VersionCheck.isAtLeast(ServerVersion.V1_13)) {
            return Sound.valueOf("BLOCK_NOTE_BLOCK_" + name);
        }
        if (VersionCheck.isAtLeast(ServerVersion.V1_9)) {
            return Sound.valueOf("BLOCK_NOTE_" + name);
        }
        return Sound.valueOf(LEGACY[instrument]);
    }
}
