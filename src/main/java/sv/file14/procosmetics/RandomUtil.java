package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Random numbers, vector rotations and neighbourhood look-ups shared by the cosmetics.
 */
public final class RandomUtil {

    public static final Random random = new Random();

    private RandomUtil() {
    }

    /**
     * A uniform double in [min, max).
     */
    public static double randomDouble(double min, double max) {
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }

    public static double randomInRange(double min, double max) {
        return randomDouble(min, max);
    }

    public static double random(double min, double max) {
        return randomDouble(min, max);
    }

    /**
     * A uniform int in [min, maxExclusive).
     */
    public static int randomInt(int min, int maxExclusive) {
        return ThreadLocalRandom.current().nextInt(min, maxExclusive);
    }

    /**
     * Rotates v in place about the X axis and returns it.
     */
    public static Vector rotateAroundAxisX(Vector v, double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double y = v.getY() * cos - v.getZ() * sin;
        double z = v.getY() * sin + v.getZ() * cos;
        return v.setY(y).setZ(z);
    }

    /**
     * Rotates v in place about the Y axis and returns it.
     */
    public static Vector rotateAroundAxisY(Vector v, double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double x = v.getX() * cos + v.getZ() * sin;
        double z = -v.getX() * sin + v.getZ() * cos;
        return v.setX(x).setZ(z);
    }

    public static Vector rotateAroundY(Vector v, double angle) {
        return rotateAroundAxisY(v, angle);
    }

    /**
     * The blocks within radius of the location.
     */
    public static List<Block> getNearbyBlocks(Location location, double radius) {
        List<Block> blocks = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    if (x * x + y * y + z * z <= radius * radius) {
                        blocks.add(location.getWorld().getBlockAt(location.getBlockX() + x, location.getBlockY() + y, location.getBlockZ() + z));
                    }
                }
            }
        }
        return blocks;
    }

    /**
     * The players of the location's world within radius of it.
     */
    public static List<Player> getNearbyPlayers(Location location, double radius) {
        List<Player> players = new ArrayList<>();
        for (Player player : location.getWorld().getPlayers()) {
            if (player.getLocation().distanceSquared(location) <= radius * radius) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * The nearest player within radius of the location, or null.
     */
    public static Player getNearestPlayer(Location location, double radius) {
        Player nearest = null;
        double best = radius * radius;
        for (Player player : location.getWorld().getPlayers()) {
            double distance = player.getLocation().distanceSquared(location);
            if (distance <= best) {
                best = distance;
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * Pushes the target away from a point: horizontal speed power, vertical speed y.
     */
    public static void knockback(Entity target, Location from, double power, double y) {
        Vector direction = target.getLocation().toVector().subtract(from.toVector()).setY(0);
        if (direction.lengthSquared() > 0) {
            direction.normalize().multiply(power);
        }
        target.setVelocity(direction.setY(y));
    }
}
