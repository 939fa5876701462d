package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;

/**
 * The SQLite storage as Core creates it, and a joining player's data load (which fails on its hidden strings).
 */
class StorageTest {

    private File dir;
    private StandinServer server;
    private Core core;

    @BeforeEach
    void start() throws Exception {
        dir = Files.createTempDirectory("storage").toFile();
        server = StandinServer.start(dir);
        core = TestHost.load(server);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    @Test
    void aJoiningPlayersLoadRunsAndFailsInTheLogWhileThePlayerPlaysOn() {
        assertTrue(new File(dir, "plugins/ProCosmetics/data.db").isFile());
        StandinPlayer alice = server.join("Alice");
        server.tick(160);
        // the first load in this JVM fails initialising UserDataLoader, later ones find the class unusable
        assertTrue(server.getLog().stream().anyMatch(line -> line.contains("generated an exception")
                && (line.contains("ExceptionInInitializerError") || line.contains("UserDataLoader"))), String.join("\n", server.getLog()));
        assertTrue(alice.isOnline());
        assertFalse(core.getUserManager().getUser(alice).isLoaded());
        assertTrue(core.isEnabled());
    }
}
