// Stand-in for the server's item meta (CraftMetaItem and its kinds): one class holding every meta field the plug-in sets.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandinItemMeta implements SkullMeta, LeatherArmorMeta {
    private String displayName;
    private List<String> lore;
    private Color color;

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    public void setColor(Color color) { this.color = color; }

    @Override
    public StandinItemMeta clone() {
        try {
            StandinItemMeta copy = (StandinItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the name, lore and colour, whatever item kind the meta is for;
        // the server's metas also compare enchantments, flags and kind-specific fields.
        return o instanceof StandinItemMeta m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && Objects.equals(color, m.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, color);
    }

    @Override
    public String toString() {
        return "meta{name=" + displayName + (lore != null ? ", lore=" + lore : "")
                + (color != null ? ", " + color : "") + "}";
    }
}
