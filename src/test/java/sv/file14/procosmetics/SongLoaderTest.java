package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;

import standin.StandinServer;

/**
 * The shipped song read as the music types read it: its layers, their volumes and its notes.
 */
class SongLoaderTest {

    @Test
    void loadsTheShippedSongsLayersAndNotes() throws Exception {
        StandinServer server = TestHost.start("song");
        try {
            Song song = SongLoader.load(new File(SongLoader.class.getResource("/songs/Arpeggio").toURI()));
            assertEquals("Little Arpeggio", song.getTitle());
            assertEquals(10F, song.getTempo());
            assertEquals(64, song.getLength());
            assertFalse(song.isStereo());
            int notes = 0;
            for (TrackData track : song.getTracks().values()) {
                for (int tick = 0; tick <= song.getLength(); tick++) {
                    notes += track.getNote(tick) != null ? 1 : 0;
                }
            }
            assertEquals(48, notes);
            // each layer's own volume, not its stereo value
            assertEquals(100, song.getTracks().get(0).getVolume());
            assertEquals(80, song.getTracks().get(1).getVolume());
            assertEquals(60, song.getTracks().get(2).getVolume());
            NoteData first = song.getTracks().get(0).getNote(0);
            assertEquals(0, first.getInstrument());
            assertEquals(39, first.getNote());
            assertEquals(Math.pow(2, -6 / 12.0), NotePitch.getPitch(first), 1e-6);
            assertEquals(3, song.getTracks().get(2).getNote(4).getInstrument());
        } finally {
            server.shutdown();
        }
    }

    @Test
    void negativeCentsBorrowFromTheKey() {
        // key 33 less 50 cents is key 32 plus 50 cents, an octave up in the two octaves played
        assertEquals(Math.pow(2, 11.5 / 12), NotePitch.getPitch((byte) 33, (short) -50), 1e-6);
    }
}
