// Stand-in for the Bukkit API (org.bukkit.potion.PotionEffectType).
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();
    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED"), SLOW = new PotionEffectType(2, "SLOW"),
            JUMP = new PotionEffectType(8, "JUMP"), CONFUSION = new PotionEffectType(9, "CONFUSION"),
            INVISIBILITY = new PotionEffectType(14, "INVISIBILITY"), BLINDNESS = new PotionEffectType(15, "BLINDNESS"),
            NIGHT_VISION = new PotionEffectType(16, "NIGHT_VISION"), LEVITATION = new PotionEffectType(25, "LEVITATION");
    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() { return name; }
    /**
     * Only the eight types defined here come back, in declaration order, while Bukkit lists every
     * effect type.
     */
    public static PotionEffectType[] values() { return BY_NAME.values().toArray(new PotionEffectType[0]); }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + name + "]";
    }
}
