package sv.file14.procosmetics;

import java.io.File;
import java.util.HashMap;

import lombok.Getter;

/**
 * A loaded song: its layers of notes by tick, its tempo in song ticks per second and its custom instruments.
 */
public class Song {

    @Getter
    private final float tempo;
    @Getter
    private final HashMap<Integer, TrackData> tracks;
    @Getter
    private final short length;
    @Getter
    private final String title;
    @Getter
    private final SongInstrument[] instruments;
    @Getter
    private final boolean stereo;

    public Song(float tempo, HashMap<Integer, TrackData> tracks, short height, short length, String title, String author,
                String originalAuthor, String description, File file, int firstCustomInstrumentIndex,
                SongInstrument[] instruments, boolean stereo) {
        this.tempo = tempo;
        this.tracks = tracks;
        this.length = length;
        this.title = title;
        this.instruments = instruments;
        this.stereo = stereo;
    }
}
