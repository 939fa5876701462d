package sv.file14.procosmetics;

import java.util.HashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * One layer of a song: its notes by tick, its volume (0-100) and its stereo position (100 = centre).
 */
public class TrackData {

    private final HashMap<Integer, NoteData> notes = new HashMap<>();
    @Setter
    private String name;
    @Getter @Setter
    private int volume = 100, stereo = 100;

    public void setNote(int tick, NoteData note) {
        notes.put(tick, note);
    }

    public NoteData getNote(int tick) {
        return notes.get(tick);
    }
}
