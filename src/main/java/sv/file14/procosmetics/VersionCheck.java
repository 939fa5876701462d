/*
 * Reads the minor version from the Bukkit version string and compares it with ServerVersion
 * thresholds. Each call parses the string again, and the other checks are aliases of isAtLeast or
 * matches.
 */
package sv.file14.procosmetics;

import org.bukkit.Bukkit;

/**
 * Checks the running server's version, read from the host's Bukkit version (e.g. "1.16.5-R0.1-SNAPSHOT").
 */
public class VersionCheck {

    public static int getMinor() {
        // E.g. "1.16.5-R0.1-SNAPSHOT" becomes "1.16.5", then the parts "1", "16" and "5", and the
        // method returns 16.
        return Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].split("\\.")[1]);
    }

    public static boolean isAtLeast(ServerVersion version) {
        return getMinor() >= version.getMinor();
    }

    public static boolean supports(ServerVersion version) {
        return isAtLeast(version);
    }

    public static boolean isSupported(ServerVersion version) {
        return isAtLeast(version);
    }

    public static boolean isBelow(ServerVersion version) {
        return !isAtLeast(version);
    }

    public static boolean matches(ServerVersion version) {
        // True only when the minor version lies within version's minimum and maximum, both
        // inclusive.
        return getMinor() >= version.getMinor() && getMinor() <= version.getMaxMinor();
    }

    public static boolean isVersion(ServerVersion version) {
        return matches(version);
    }
}
