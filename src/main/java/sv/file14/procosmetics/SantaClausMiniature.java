/*
 * Gives a Santa-Claus-type miniature red leather armour and the held item from
 * IdCache.SANTA_CLAUS_ITEM, and on each update spawns one snow-shovel particle at its last
 * location.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SantaClausMiniature extends AbstractMiniature {

    public SantaClausMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SANTA_CLAUS);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.RED;
        // The held item is built from IdCache.SANTA_CLAUS_ITEM each time the equipment is set,
        // unlike the held items that other miniatures take from ItemStacks.
        entity.setHand(IdCache.SANTA_CLAUS_ITEM.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.SNOW_SHOVEL, entity.getLastLocation(), 0.1, 0, 0.1, 0, 1);
    }

}
