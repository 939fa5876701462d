/*
 * Dresses an enderman-type miniature in black leather armour with an ender pearl in its hand, and
 * on each update spawns portal particles at the entity's last location. Both methods override
 * AbstractMiniature hooks and act on the inherited entity field.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EndermanMiniature extends AbstractMiniature {

    public EndermanMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.ENDERMAN);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.BLACK;
        entity.setHand(new ItemStack(Material.ENDER_PEARL));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
        String[] flowState = ConfigKeys.getFlowState();
        // Emits up to two portal bursts: when ConfigKeys.getFlowState() returns null the loop
        // breaks after the first burst, otherwise both run.
        for (int i = 0; i < 2; i++) {
            Particles.display(ParticleType.PORTAL, entity.getLastLocation(), 0.3, 0.5, 0.3, 0.0);
            if (flowState == null) {
                break;
            }
        }
    }

}
