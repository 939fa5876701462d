package sv.file14.procosmetics;

import lombok.Getter;

/**
 * One note: its instrument, its key (0-87, 33-57 the vanilla two octaves), velocity (0-100), panning (100 = centre)
 * and its pitch offset in cents.
 */
@Getter
public class NoteData {

    private final byte instrument, note, velocity;
    private final int panning;
    private final short offset;

    public NoteData(byte instrument, byte note, byte velocity, int panning, short offset) {
        this.instrument = instrument;
        this.note = note;
        this.velocity = velocity;
        this.panning = panning;
        this.offset = offset;
    }
}
