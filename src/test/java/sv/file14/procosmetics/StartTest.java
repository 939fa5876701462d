/*
 * Runs the plug-in's whole life in a temporary folder. It loads through the server, checks the
 * configuration files written on enable, and lets one player join and leave. It then shuts down
 * and checks that the plug-in is disabled and that no SEVERE line was logged.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;

/**
 * The host loads the plug-in by its plugin.yml, enables it, a player joins and quits, and the shutdown disables it.
 */
class StartTest {

    @Test
    void startsSavesItsConfigsLetsAPlayerJoinAndQuitAndStops() throws Exception {
        File dir = Files.createTempDirectory("start").toFile();
        StandinServer server = StandinServer.start(dir);
        Core core = TestHost.load(server);
        assertTrue(core.isEnabled());
        for (String name : new String[]{"treasure-chests", "balloons", "morphs", "music", "statuses", "pets"}) {
            assertTrue(new File(dir, "plugins/ProCosmetics/" + name + ".yml").isFile(), name);
        }

        StandinPlayer alice = server.join("Alice");
        // The 20 ticks after the join and after the quit let that handling run before the online
        // flag is read.
        server.tick(20);
        assertTrue(alice.isOnline());
        server.quit(alice);
        server.tick(20);
        assertFalse(alice.isOnline());

        server.shutdown();
        assertFalse(core.isEnabled());
        assertFalse(server.getLog().stream().anyMatch(line -> line.startsWith("SEVERE")), String.join("\n", server.getLog()));
    }
}
