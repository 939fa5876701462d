// Stand-in for the Bukkit API (org.bukkit.inventory.meta.LeatherArmorMeta).
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {
    void setColor(Color color);
    LeatherArmorMeta clone();
}
