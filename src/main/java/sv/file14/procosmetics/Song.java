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
    private final short height;
    @Getter
    private final short length;
    @Getter
    private final String title;
    private final String author, originalAuthor, description;
    private final File file;
    @Getter
    private final int firstCustomInstrumentIndex;
    @Getter
    private final SongInstrument[] instruments;
    @Getter
    private final boolean stereo;

    public Song(float tempo, HashMap<Integer, TrackData> tracks, short height, short length, String title, String author,
                String originalAuthor, String description, File file, int firstCustomInstrumentIndex,
                SongInstrument[] instruments, boolean stereo) {
        this.tempo = tempo;
        this.tracks = tracks;
        this.height = height;
        this.length = length;
        this.title = title;
        this.author = author;
        this.originalAuthor = originalAuthor;
        this.description = description;
        this.file = file;
        this.firstCustomInstrumentIndex = firstCustomInstrumentIndex;
        this.instruments = instruments;
        this.stereo = stereo;
    }
}
