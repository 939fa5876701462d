// Stand-in for the Bukkit API (org.bukkit.util.Vector).
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Only part of Bukkit's Vector: no crossProduct, angle or midpoint, and not
 * ConfigurationSerializable.
 */
public class Vector implements Cloneable {
    protected double x, y, z;

    public Vector() {
    }

    public Vector(int x, int y, int z) {
        this((double) x, y, z);
    }

    public Vector(float x, float y, float z) {
        this((double) x, y, z);
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
    public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
    public Vector multiply(int m) { return multiply((double) m); }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public double length() { return Math.sqrt(lengthSquared()); }
    public double lengthSquared() { return x * x + y * y + z * z; }
    public double distance(Vector o) { return Math.sqrt(distanceSquared(o)); }
    public double distanceSquared(Vector o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double dot(Vector o) { return x * o.x + y * o.y + z * o.z; }
    public Vector normalize() { double l = length(); x /= l; y /= l; z /= l; return this; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setX(int x) { this.x = x; return this; }
    public Vector setX(float x) { this.x = x; return this; }
    public Vector setX(double x) { this.x = x; return this; }
    public Vector setY(int y) { this.y = y; return this; }
    /**
     * Bukkit also has setY(float); here a float argument widens into setY(double), with the same
     * result.
     */
    public Vector setY(double y) { this.y = y; return this; }
    public Vector setZ(int z) { this.z = z; return this; }
    public Vector setZ(float z) { this.z = z; return this; }
    public Vector setZ(double z) { this.z = z; return this; }

    public Location toLocation(World world, float yaw, float pitch) { return new Location(world, x, y, z, yaw, pitch); }

    @Override
    public Vector clone() {
        try {
            return (Vector) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector v && Math.abs(x - v.x) < 1e-6 && Math.abs(y - v.y) < 1e-6 && Math.abs(z - v.z) < 1e-6;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
