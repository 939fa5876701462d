/*
 * Checks, for each CSV row, that one server version renders each Particles call as the particle
 * summary that row expects. The test sets the version property, starts a server in a temp folder,
 * loads Particles and ParticleType through a class loader of their own, and calls the display
 * methods by reflection with that loader's enum constants. It then compares ParticleLook.summary
 * of Alice, and one raw dust line, against the row. The property is cleared in finally so later
 * tests do not start on this version.
 */
package sv.file14.procosmetics.util.particle;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.ParticleLook;
import standin.StandinPlayer;
import standin.StandinServer;

/**
 * Particles as the cosmetics call them, on a 1.8, a 1.9-1.12 and a 1.13+ server: the version's renderer shows the
 * named particle with its colour, block and item. Particles picks its renderer when its class loads, so each version
 * loads the plug-in's classes afresh.
 */
class ParticlesTest {

    /**
     * Columns: version, plain particle, dust summary, dust line detail, block, item, note; each
     * expected value only needs to appear somewhere in the summary, since the checks use contains.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "1.8.8  | HAPPY_VILLAGER x1 | COLOURED_DUST x5 | count 0 offset 1.0,0.0,0.0 speed 1.0 | TILE_DUST x2 [GRAVEL:0] | ITEM_BREAK x3 [EMERALD:0] | NOTE x1",
            "1.12.2 | VILLAGER_HAPPY x1 | REDSTONE x5 | count 0 offset 1.0,0.0,0.0 extra 1.0 | BLOCK_DUST x2 [GRAVEL(0)] | ITEM_CRACK x3 [ItemStack{EMERALD x 1}] | NOTE x1",
            "1.16.5 | VILLAGER_HAPPY x1 | REDSTONE x5 [DustOptions{Color:[rgb0xFF0000], size 1.0}] | count 5 | BLOCK_DUST x2 [minecraft:gravel | ITEM_CRACK x3 [ItemStack{EMERALD x 1}] | NOTE x1"})
    void eachVersionShowsTheNamedParticleWithItsColourBlockAndItem(String version, String plain, String dust, String dustLine,
                                                                    String block, String item, String note) throws Exception {
        // Set before the server starts and before the plug-in classes load, so both see this
        // version.
        System.setProperty("standin.version", version);
        StandinServer server = StandinServer.start(Files.createTempDirectory("particles").toFile());
        try {
            StandinPlayer alice = server.join("Alice");
            Location at = alice.getLocation().add(2, 1, 0);
            ItemStack gravel = new ItemStack(Material.GRAVEL);
            // Constants come from the same loader as Particles, because the host's own
            // ParticleType is a different class and getMethod would not match it.
            ClassLoader plugin = isolated();
            Class<?> particles = plugin.loadClass(Particles.class.getName());
            Class<?> type = plugin.loadClass(ParticleType.class.getName());

            call(particles, "display", new Class<?>[]{type, Location.class}, constant(type, "VILLAGER_HAPPY"), at);
            // Red 255,0,0 with count 5: the 1.8.8 and 1.12.2 rows expect it as offset 1.0,0.0,0.0
            // with count 0, and the 1.16.5 row as count 5 with DustOptions rgb0xFF0000.
            call(particles, "displayColor", new Class<?>[]{type, Location.class, int.class, int.class, int.class, double.class, int.class},
                    constant(type, "REDSTONE"), at, 255, 0, 0, 0.0, 5);
            call(particles, "displayBlock", new Class<?>[]{type, Location.class, double.class, double.class, double.class, ItemStack.class, double.class, int.class},
                    constant(type, "BLOCK_DUST"), at, 0.2, 0.0, 0.2, gravel, 0.0, 2);
            call(particles, "displayItemCrack", new Class<?>[]{Location.class, Vector.class, ItemStack.class, double.class, int.class},
                    at, new Vector(0.1, 0.1, 0.1), new ItemStack(Material.EMERALD), 0.1, 3);
            call(particles, "displayNote", new Class<?>[]{Location.class, double.class}, at, 12.0);
            call(particles, "displayBlockBreak", new Class<?>[]{Location.class, ItemStack.class}, at, gravel);
            FallingBlock falling = at.getWorld().spawnFallingBlock(at, Material.SNOW_BLOCK, (byte) 0);
            // Both displayBlockBreak overloads are called, one with an ItemStack and one with a
            // falling block, and each must show as a STEP_SOUND with its own block on every
            // version.
            call(particles, "displayBlockBreak", new Class<?>[]{Location.class, FallingBlock.class}, at, falling);

            String seen = ParticleLook.summary(alice, 0);
            for (String expected : new String[]{plain, dust, block, item, note, "STEP_SOUND x1 [GRAVEL]", "STEP_SOUND x1 [SNOW_BLOCK]"}) {
                assertTrue(seen.contains(expected), version + ": " + expected + " in " + seen);
            }
            // The raw line must start with the dust particle's name, the first word of the dust
            // column, followed by " at", and contain the version's detail.
            assertTrue(alice.getReceived().stream().anyMatch(line -> line.contains(dust.split(" ")[0] + " at") && line.contains(dustLine)),
                    version + ": colour " + dustLine);
        } finally {
            // Shutdown and clearing the property happen even when an assertion fails.
            server.shutdown();
            System.clearProperty("standin.version");
        }
    }

    /** The plug-in's classes loaded afresh (their own statics), the host's API shared. */
    private static ClassLoader isolated() {
        // The folder or jar the host loaded Particles from is read again by the new loader.
        URL classes = Particles.class.getProtectionDomain().getCodeSource().getLocation();
        // The test's loader is the parent, so Bukkit and host classes stay shared with the server.
        return new URLClassLoader(new URL[]{classes}, ParticlesTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Holding the per-name lock keeps two threads from defining the same class twice,
                // which would throw a LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    // Anything outside the plug-in's package goes to the parent as usual.
                    if (!name.startsWith("sv.file14.procosmetics.")) {
                        return super.loadClass(name, resolve);
                    }
                    // Plug-in classes are defined here instead of asked of the parent, so they get
                    // fresh statics; a class already loaded by this loader is reused.
                    Class<?> c = findLoadedClass(name);
                    return c != null ? c : findClass(name);
                }
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object constant(Class<?> type, String name) {
        // The raw Class is needed because type is only known as Class<?> here, so valueOf cannot
        // be typed.
        return Enum.valueOf((Class) type, name);
    }

    private static void call(Class<?> particles, String name, Class<?>[] parameters, Object... args) throws Exception {
        // getMethod finds only public methods, and invoke with null calls the static one; an
        // exception thrown inside arrives wrapped in InvocationTargetException and fails the test.
        Method method = particles.getMethod(name, parameters);
        method.invoke(null, args);
    }
}
