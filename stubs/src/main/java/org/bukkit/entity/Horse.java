// Stand-in for the Bukkit API (org.bukkit.entity.Horse).
package org.bukkit.entity;

public interface Horse extends AbstractHorse {
    Horse.Color getColor();
    void setColor(Horse.Color color);
    void setStyle(Horse.Style style);
    void setVariant(Horse.Variant variant);
    void setCarryingChest(boolean chest);

    /**
     * Bukkit's Horse.Color has seven values; this stub has three.
     */
    enum Color { WHITE, BROWN, DARK_BROWN }

    enum Style { NONE }

    enum Variant { HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE }
}
