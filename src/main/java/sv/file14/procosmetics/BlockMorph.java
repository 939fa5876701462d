package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Block morph: an invisible armour stand wears the block the player stands on, lowered to the
 * ground, so the player looks like that block; starting to sneak takes the block now underfoot.
 */
public class BlockMorph extends AbstractMorph {

    public BlockMorph(Core core, User user) {
        super(core, user, AbstractMorphType.BLOCK);
    }

    @Override
    protected void onMorph() {
        disguise.setInvisible();
        disguise.setHelmet(blockUnderfoot());
    }

    @Override
    protected void updateEntityPosition() {
        // The worn block sits about 1.4 blocks above the stand's feet.
        Location location = player.getLocation().subtract(0.0D, 1.4D, 0.0D);
        disguise.sendPositionRotationPacket(location);
    }

    @Override
    public void onUpdate() {
    }

    @Override
    protected void onUnmorph() {
    }

    @Override
    protected boolean hasAttackAnimation() {
        return false;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return false;
    }

    @EventHandler
    public void onToggleSneak(PlayerToggleSneakEvent event) {
        if (event.getPlayer() == player && !player.isSneaking() && canPerformAbility()) {
            addCooldown(4);
            disguise.setHelmet(blockUnderfoot());
            disguise.sendEntityEquipment();
        }
    }

    private ItemStack blockUnderfoot() {
        Material type = player.getLocation().subtract(0.0D, 0.5D, 0.0D).getBlock().getType();
        return new ItemStack(type.isBlock() && type != Material.AIR ? type : Material.STONE);
    }
}
