/*
 * Lets a player place up to three TNT-headed armor stands on clicked blocks and later set them all
 * off by dropping the gadget item. Placed stands are kept in one list that interaction fills, the
 * drop handler empties by detonating, and unequip empties by despawning with a cloud puff.
 * Detonation knocks back players within 4 blocks of each bomb, shows an explosion, despawns the
 * stand, clears the list and only then starts the gadget cooldown. Teleporting does not unequip,
 * so placed bombs stay in the world across teleports.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class BombmanGadget extends AbstractGadget {
    /**
     * Spawned stands of the shown calls; its size is what limits placement to three.
     */
    private final List tntEntities;

    public BombmanGadget(Core core, User user) {
        super(core, user, AbstractGadgetType.BOMBMAN);
        this.tntEntities = new ArrayList<>();
    }

    @Override
    protected void onInteract() {
        // A click with no block, or a fourth click while three bombs exist, does nothing.
        if (this.getLastClickedBlock() != null && this.tntEntities.size() < 3) {
            // The block's location is its lower corner, so the stand is raised 0.55 from there;
            // the clone keeps the block's own location unchanged.
            Location location = this.getLastClickedBlock().getLocation().clone().add(0.0, 0.55, 0.0);
            AbstractNMSEntity entity = core.getNmsEntityFactory().createArmorStand(this.player.getWorld(), true, true, true, false);
            entity.setHelmet(new ItemStack(Material.TNT));
            entity.spawn(location);
            Location playerLocation = this.player.getLocation();
            // Yaw in degrees divided by π is then used as radians, e.g. yaw 90 gives about 28.65,
            // so the x pose is cos ≈ -0.93 and the z pose sin ≈ -0.37.
            double yaw = playerLocation.getYaw() / Math.PI;
            entity.setHeadPose(new EulerAngle(Math.cos(yaw), Math.sin(playerLocation.getPitch() / Math.PI), Math.sin(yaw)));
            // Sent after spawning and setting the pose so viewers receive the helmet and head
            // pose.
            entity.sendMetadataPacket();
            this.tntEntities.add(entity);
            Sounds.TNT_PLACE.playAt(location, 0.5f, 1.5f);
        }
    }

    @Override
    public void onUpdate() {
    }

    @Override
    protected void onGadgetUnequip() {
        String label = Labels.getLabel();
        if (!this.tntEntities.isEmpty()) {
            // Each bomb leaves a cloud at its last known location before it is removed.
            for (final AbstractNMSEntity bomb : (List<AbstractNMSEntity>) this.tntEntities) {
                Particles.display(ParticleType.CLOUD, bomb.getLastLocation());
                bomb.despawn();
                if (label == null) {
                    return;
                }
                if (label == null) {
                    break;
                }
            }
            // Emptying the list frees all three placement slots for the next equip.
            this.tntEntities.clear();
        }
    }

    @Override
    protected boolean canEquipGadget() {
        return true;
    }

    @Override
    public boolean shouldUnequipOnTeleport() {
        return false;
    }

    @EventHandler
    public void onPlayerDropItem(final PlayerDropItemEvent event) {
        final String label = Labels.getLabel();
        // Reacts only when the owner drops this gadget's item and at least one bomb exists; the
        // event itself is left uncancelled here.
        if (event.getItemDrop().getItemStack().isSimilar(this.getItemStack()) && event.getPlayer() == this.player && !this.tntEntities.isEmpty()) {
            // Detonates every placed bomb, knocking back the players near it
            final Iterator<AbstractNMSEntity> iterator = (Iterator<AbstractNMSEntity>)this.tntEntities.iterator();
            List clearedList = this.tntEntities;
            while (iterator.hasNext()) {
                final AbstractNMSEntity entity = iterator.next();
                final Location bombLocation = entity.getLastLocation().clone();
                // Players are gathered around a point one block above the bomb, within radius 4.
                final List nearbyPlayers = RandomUtil.getNearbyPlayers(bombLocation.clone().add(0.0, 1.0, 0.0), 4.0);
                if (label == null) {
                    clearedList = nearbyPlayers;
                    break;
                }
                final Iterator<Player> playerIterator = nearbyPlayers.iterator();
                while (playerIterator.hasNext()) {
                    // Each nearby player, the owner included if in range, is pushed relative to
                    // the bomb's location.
                    RandomUtil.knockback(playerIterator.next(), bombLocation, 2.0, 0.5);
                    if (label == null) {
                        break;
                    }
                }
                Particles.display(ParticleType.EXPLOSION_LARGE, bombLocation.clone().add(0.0, 0.7, 0.0));
                Sounds.EXPLOSION.playAt(bombLocation, 0.5f, 1.0f);
                entity.despawn();
            }
            clearedList.clear();
            // The cooldown begins on detonation, not when bombs are placed.
            this.user.setCoolDown(this.gadgetType, this.gadgetType.getCooldown());
        }
    }

    /**
     * Returns the live list, so callers see and can change the gadget's bombs.
     */
    public List getTntEntities() {
        return this.tntEntities;
    }
}
