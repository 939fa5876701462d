/*
 * Equips an iron-golem-type miniature with white leather armour and a held item from ItemStacks,
 * and from time to time draws a small ring of firework sparks above it.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class IronGolemMiniature extends AbstractMiniature {

    public IronGolemMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.IRON_GOLEM);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.WHITE;
        entity.setHand(ItemStacks.IRON_GOLEM_ITEM.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
        String[] flowState = ConfigKeys.getFlowState();
        // The effect runs only when the inherited ticks counter is a multiple of 15.
        if (ticks % 15 != 0) {
            return;
        }
        // Eight points spaced π/4 apart on a circle of radius 0.3, at height 1.5. For example, i =
        // 2 gives an angle of π/2 and an offset of (0, 1.5, 0.3).
        double step = (Math.PI * 2) / 8;
        Location location = entity.getLastLocation();
        for (int i = 0; i < 8; i++) {
            double angle = step * i;
            Particles.display(ParticleType.FIREWORKS_SPARK, location.clone().add(new Vector(Math.cos(angle) * 0.3, 1.5, Math.sin(angle) * 0.3)), 0, 0, 0, 0, 1);
            // When ConfigKeys.getFlowState() is null, only the first point (angle 0) is drawn;
            // otherwise all eight are.
            if (flowState == null) {
                break;
            }
        }
    }

}
