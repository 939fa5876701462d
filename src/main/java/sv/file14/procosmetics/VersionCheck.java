package sv.file14.procosmetics;

import org.bukkit.Bukkit;

/**
 * Checks the running server's version (read once from the host's Bukkit version, e.g. "1.16.5-R0.1-SNAPSHOT").
 */
public class VersionCheck {

    private static int minor = -1;

    public static int getMinor() {
        if (minor < 0) {
            String[] parts = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
            minor = Integer.parseInt(parts[1]);
        }
        return minor;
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
        return getMinor() >= version.getMinor() && getMinor() <= version.getMaxMinor();
    }

    public static boolean isVersion(ServerVersion version) {
        return matches(version);
    }
}
