/*
 * Lifts the player 30 blocks and hangs 15 leashed chickens above them as a parachute that slows
 * the fall until they land. Interaction spawns the chickens, stops the player flying and, after a
 * 5 tick delay, sets the flag that lets each update run the parachute. While the flag is set and
 * there is air below a non-flying player, updates brake fast falls, show gravel particles and keep
 * the chickens 4 blocks overhead. Landing or flying ends it through stopParachute, which despawns
 * the chickens, gives a small upward hop and clears the flag.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ChickenParachuteGadget extends AbstractGadget {
    /**
     * Shared block data for the gravel particles under the player and on landing.
     */
    private static final ItemStack gravelItem;
    private final List chickens;
    /**
     * Set by the delayed task in onInteract and cleared only in stopParachute; onUpdate does
     * nothing while it is false.
     */
    private boolean parachuteActive;

    public ChickenParachuteGadget(Core core, User user) {
        super(core, user, AbstractGadgetType.CHICKEN_PARACHUTE);
        this.chickens = new ArrayList<>();
    }

    @Override
    protected void onInteract() {
        // The user is handed to the fall damage manager with 15 before the lift.
        this.core.getFallDamageManager().protect(this.user, 15);
        final String label = Labels.getLabel();
        // getLocation gives a new Location, so adding 30 here moves only the teleport target.
        Location location = this.player.getLocation().add(0.0, 30.0, 0.0);
        this.player.teleport(location);
        this.player.setVelocity(new Vector(0.0, 0.0, 0.0));
        // The anchor is 3 above the new feet and chickens spawn 4 higher, so 7 blocks above the
        // player with up to 1.5 blocks of sideways scatter.
        location = location.add(0.0, 3.0, 0.0);
        final World world = location.getWorld();
        int i = 0;
        while (true) {
            final int current = i;
            final int total = 15;
            if (current >= total) {
                break;
            }
            final AbstractNMSEntity entity = this.core.getNmsEntityFactory().createEntity(world, EntityType.CHICKEN, true);
            // The player is added as a viewer of each chicken and leashed to it.
            entity.addViewer(this.player);
            entity.setLeashHolder(this.player);
            entity.spawn(location.clone().add(RandomUtil.randomDouble(-1.5, 1.5), 4.0, RandomUtil.randomDouble(-1.5, 1.5)));
            this.chickens.add(entity);
            ++i;
            if (label == null) {
                return;
            }
            if (label == null) {
                break;
            }
        }
        // Flight must be off, because onUpdate ends the parachute as soon as the player is flying.
        if (this.player.isFlying()) {
            this.player.setFlying(false);
        }
        // The scheduler delay is in ticks, so the parachute activates 5 ticks after the lift.
        this.core.getServer().getScheduler().runTaskLater(this.core, () -> this.parachuteActive = true, 5L);
    }

    @Override
    public void onUpdate() {
        final String label = Labels.getLabel();
        if (!this.parachuteActive) {
            return;
        }
        falling: {
            // Solid ground under the feet or flight falls through to stopParachute.
            if (!this.isAboveAir(this.player) || this.player.isFlying()) {
                break falling;
            }
            // Only falls faster than -0.2 are braked, e.g. -0.5 becomes -0.4 this update.
            if (this.player.getVelocity().getY() < -0.2) {
                this.player.setVelocity(this.player.getVelocity().add(new Vector(0.0, 0.1, 0.0)));
            }
            final Location location = this.player.getLocation();
            Particles.displayBlock(ParticleType.BLOCK_CRACK, location.clone().add(0.0, -0.1, 0.0), new Vector(), ChickenParachuteGadget.gravelItem, 0.5);
            for (final AbstractNMSEntity entity : (List<AbstractNMSEntity>) this.chickens) {
                final Location chickenLocation = entity.getLastLocation().clone();
                // Chickens keep their own x and z but follow the player's height, 4 blocks above.
                chickenLocation.setY(location.getY() + 4.0);
                entity.sendPositionRotationPacket(chickenLocation);
                if (label == null) {
                    break;
                }
            }
            // Skips stopParachute while the player is still descending.
            return;
        }
        this.stopParachute();
    }

    private void stopParachute() {
        final String label = Labels.getLabel();
        final Iterator<AbstractNMSEntity> iterator = (Iterator<AbstractNMSEntity>)this.chickens.iterator();
        while (iterator.hasNext()) {
            iterator.next().despawn();
            if (label == null) {
                return;
            }
            if (label == null) {
                break;
            }
        }
        Particles.displayBlockBreak(this.player.getLocation(), ChickenParachuteGadget.gravelItem);
        this.chickens.clear();
        // A 0.3 upward velocity gives a small hop on landing.
        this.player.setVelocity(new Vector(0.0, 0.3, 0.0));
        this.parachuteActive = false;
    }

    @Override
    protected void onGadgetUnequip() {
        final String label = Labels.getLabel();
        if (!this.chickens.isEmpty()) {
            // Chickens are removed without the landing effects or the hop.
            for (final AbstractNMSEntity chicken : (List<AbstractNMSEntity>) this.chickens) {
                chicken.despawn();
                if (label == null) {
                    return;
                }
                if (label == null) {
                    break;
                }
            }
            this.chickens.clear();
        }
    }

    @Override
    protected boolean canEquipGadget() {
        return true;
    }

    @Override
    public boolean shouldUnequipOnTeleport() {
        // Unlike the other gadgets here, a teleport unequips this one.
        return true;
    }

    private boolean isAboveAir(final Player player) {
        // Only Material.AIR directly below the feet block counts as falling.
        return player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR;
    }

    static {
        gravelItem = new ItemStack(Material.GRAVEL);
    }
}
