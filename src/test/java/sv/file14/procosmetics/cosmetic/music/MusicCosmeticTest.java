package sv.file14.procosmetics.cosmetic.music;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.InstrumentDefaults;
import sv.file14.procosmetics.TestHost;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * The shipped song equipped as the menu equips it: its notes sound at its tempo with their pitches and layer volumes,
 * to the player and a player nearby, until it is unequipped or ends.
 */
class MusicCosmeticTest {

    @Test
    void playsTheSongAtItsTempoAndStopsOnUnequipOrAtItsEnd() throws Exception {
        StandinServer server = TestHost.start("music");
        try {
            Core core = TestHost.load(server);
            StandinPlayer alice = server.join("Alice");
            StandinPlayer bob = server.join("Bob");
            server.tick(10);
            User user = core.getUserManager().getUser(alice);
            // the registered type, which read its song from plugins/ProCosmetics/songs under the working folder
            AbstractMusicType type = AbstractMusicType.getType("Arpeggio");
            String harp = InstrumentDefaults.getSound(0).name(), bass = InstrumentDefaults.getSound(1).name();

            type.equip(user, true);
            server.tick(6);
            List<String> notes = sounds(bob, harp);
            // 10 song ticks a second: the melody's eighth notes (2 song ticks) are 4 server ticks apart
            assertEquals(4, tick(notes.get(1)) - tick(notes.get(0)));
            assertEquals(Math.pow(2, -6 / 12.0), value(notes.get(0), "pitch"), 1e-6);
            assertEquals(Math.pow(2, -2 / 12.0), value(notes.get(1), "pitch"), 1e-6);
            assertEquals(0.8, value(sounds(alice, bass).get(0), "volume"), 1e-6);

            user.fullyUnequipCosmetic(CosmeticCategoryType.MUSIC, true);
            int heard = sounds(alice, "").size();
            server.tick(20);
            assertEquals(heard, sounds(alice, "").size());

            int before = sounds(alice, harp).size();
            type.equip(user, true);
            server.tick(140);
            assertEquals(28, sounds(alice, harp).size() - before);
            assertNull(user.getCosmetic(CosmeticCategoryType.MUSIC));
        } finally {
            server.shutdown();
        }
    }

    private static List<String> sounds(StandinPlayer player, String name) {
        List<String> lines = new ArrayList<>();
        for (String line : player.getReceived()) {
            if (line.contains("] sound " + name)) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static long tick(String line) {
        return Long.parseLong(line.substring(1, line.indexOf(']')));
    }

    private static double value(String line, String key) {
        return Double.parseDouble(line.split(" " + key + " ")[1].split(" ")[0]);
    }
}
