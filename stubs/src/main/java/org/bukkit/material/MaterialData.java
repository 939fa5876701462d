// Stand-in for the Bukkit API (org.bukkit.material.MaterialData, before 1.13): a material with its data byte.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    private final Material type;
    private final byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() { return type + "(" + data + ")"; }
}
