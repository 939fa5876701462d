package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import standin.StandinServer;

/**
 * The shipped song read as the music types read it: its title, layers, their volumes and its notes.
 */
class SongLoaderTest {

    @Test
    void loadsTheShippedSongsLayersAndNotes() throws Exception {
        StandinServer server = TestHost.start("song");
        try {
            Song song = SongLoader.load(new File(SongLoader.class.getResource("/songs/Arpeggio").toURI()));
            assertEquals("Little Arpeggio", song.getTitle());
            assertFalse(song.isStereo());
            int notes = 0;
            for (TrackData track : song.getTracks().values()) {
                for (int tick = 0; tick <= song.getLength(); tick++) {
                    notes += track.getNote(tick) != null ? 1 : 0;
                }
            }
            assertEquals(48, notes);
            // each layer's own volume, not its stereo value (the music test hears layer 1's)
            assertEquals(100, song.getTracks().get(0).getVolume());
            assertEquals(60, song.getTracks().get(2).getVolume());
            assertEquals(3, song.getTracks().get(2).getNote(4).getInstrument());
        } finally {
            server.shutdown();
        }
    }

    @Test
    void negativeCentsBorrowFromTheKeyAndOnlyTheTwoOctavesPlayedAreInRange() {
        // key 33 less 50 cents is key 32 plus 50 cents, an octave up in the two octaves played
        assertEquals(Math.pow(2, 11.5 / 12), NotePitch.getPitch((byte) 33, (short) -50), 1e-6);
        assertTrue(NotePitch.isInRange((byte) 45, (short) 0));
        assertFalse(NotePitch.isInRange((byte) 33, (short) -50));
        assertFalse(NotePitch.isInRange((byte) 57, (short) 0));
    }
}
