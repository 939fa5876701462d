package sv.file14.procosmetics.nms;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The running server's version package (e.g. "v1_16_R3") and the player's ping read through its server handle.
 */
public class NmsVersion {

    // The package of the host's server class: org.bukkit.craftbukkit.<version>.CraftServer.
    @Getter
    private static String version = Bukkit.getServer().getClass().getPackage().getName().substring(
            Bukkit.getServer().getClass().getPackage().getName().lastIndexOf('.') + 1);

    public static String get() {
        return version;
    }

    /**
     * The latency the server measured for the player, from the ping field of its server handle.
     */
    public static int getPing(Player player) {
        try {
            Object handle = player.getClass().getMethod("getHandle").invoke(player);
            return handle.getClass().getField("ping").getInt(handle);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
