/*
 * Elf pet: on spawn it dresses its entity in green leather chest and legs and red leather boots,
 * and it does nothing on each update.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

/**
 * Baby zombie dressed as an elf in green and red leather.
 */
public class ElfPet extends AbstractPet {

    public ElfPet(Core core, User user) {
        super(core, user, AbstractPetType.ELF);
    }

    @Override
    protected void onPetSpawn() {
        // The entity is cast to LivingEntity to reach its equipment, so the pet type must spawn a
        // living entity.
        EntityEquipment equipment = ((LivingEntity) entity).getEquipment();
        equipment.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(Color.GREEN).build());
        equipment.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(Color.GREEN).build());
        // No helmet is set, so the head keeps whatever the entity spawned with.
        equipment.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.RED).build());
    }

    @Override
    public void onUpdate() {
    }
}
