/*
 * Styles a Mario-type miniature with a red leather chestplate and leggings and blue boots. On
 * every update it sprays block-dust particles at its last location, using the block returned by
 * ItemStacks.getDustBlock().
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class MarioMiniature extends AbstractMiniature {

    public MarioMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.MARIO);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.RED;
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        // The boots do not use the shared colour and are blue instead of red, so only the
        // chestplate and leggings take the red.
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.BLUE).build());
    }

    @Override
    public void onUpdate() {
        Particles.displayBlock(ParticleType.BLOCK_DUST, entity.getLastLocation(), 0.2, 0, 0.2, ItemStacks.getDustBlock(), 0, 2);
    }

}
