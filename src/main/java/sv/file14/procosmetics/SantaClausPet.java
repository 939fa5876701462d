/*
 * Dresses the Santa Claus pet on spawn with a held item and red leather chestplate, leggings and
 * boots, then drops one snow particle at its feet each update.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Zombie dressed as Santa Claus in red leather, leaving snow behind.
 */
public class SantaClausPet extends AbstractPet {

    public SantaClausPet(Core core, User user) {
        super(core, user, AbstractPetType.SANTA_CLAUS);
    }

    @Override
    protected void onPetSpawn() {
        // The cast assumes the pet is a living entity; the helmet slot is left as it was.
        EntityEquipment equipment = ((LivingEntity) entity).getEquipment();
        equipment.setItemInHand(IdCache.SANTA_CLAUS_ITEM.toItemStack());
        equipment.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(Color.RED).build());
        equipment.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(Color.RED).build());
        equipment.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.RED).build());
    }

    @Override
    public void onUpdate() {
        // A spread of 0.1 sideways and none upward keeps the snow right at the feet.
        Particles.display(ParticleType.SNOW_SHOVEL, entity.getLocation(), 0.1, 0, 0.1, 0, 1);
    }
}
