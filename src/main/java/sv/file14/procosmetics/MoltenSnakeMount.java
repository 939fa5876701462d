/*
 * Gives the molten snake mount a chain of netherrack-headed armor stand segments that trail behind
 * the ridden magma cube. On equip, onMountEquip despawns any old segments and spawns up to twenty
 * new ones behind the player. On each update, onUpdate steers the cube from the rider's view, then
 * moves every segment to the previous position of the one ahead. onUnequip and the dismount
 * handler tear down or release the mount.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.MagmaCube;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.NmsEntityFactory;
import sv.file14.procosmetics.user.User;

public class MoltenSnakeMount extends AbstractMount {

    /**
     * Segments in spawn order, nearest the cube first, filled by onMountEquip and emptied by
     * onUnequip.
     */
    private final java.util.List entities = new ArrayList<>();
    /**
     * Target of the next segment in onUpdate, passed down the chain one link per segment.
     */
    private Location segmentLocation;
    /**
     * Head angles in degrees, kept between updates and applied to every segment's head pose.
     */
    private float yaw;
    private float pitch;

    public MoltenSnakeMount(Core core, User user) {
        super(core, user, AbstractMountType.MOLTEN_SNAKE);
    }

    @Override
    public void onMountEquip() {
        ((MagmaCube) this.entity).setSize(2);
        // loops stop early whenever flags are present
        final boolean flagged = DatabaseStorage.getFlags() != null;
        final ItemStack head = new ItemStack(Material.NETHERRACK);
        final World world = this.player.getWorld();
        // Despawns segments from an earlier equip so that re-equipping does not leave extra stands
        // in the world.
        if(!this.entities.isEmpty()) {
            final Iterator iterator = this.entities.iterator();

            while(true) {
                if(iterator.hasNext()) {
                    final AbstractNMSEntity nmsEntity = (AbstractNMSEntity)iterator.next();
                    nmsEntity.despawn();
                    if(flagged) {
                        break;
                    }

                    continue;
                }

                this.entities.clear();
                break;
            }
        }

        final NmsEntityFactory nmsEntityFactory = this.core.getNmsEntityFactory();
        final Location spawnLocation = this.player.getLocation();
        // Location.add changes spawnLocation itself, so each stand is a further quarter block
        // behind the player: twenty stands end five blocks back.
        final Vector step = this.player.getLocation().getDirection().multiply(-0.25D);
        int i = 0;

        while(i < 20) {
            final AbstractNMSEntity nmsEntity = nmsEntityFactory.createArmorStand(world, true, true, true, false);
            nmsEntity.spawn(spawnLocation.add(step), this.player, head);
            this.entities.add(nmsEntity);
            ++i;
            if(flagged) {
                break;
            }
        }

    }

    @Override
    public void onUpdate() {
        final boolean flagged = DatabaseStorage.getFlags() != null;
        final Location location = this.entity.getLocation();
        riding: {
            // Only while the player rides this cube does the cube take velocity from the view
            // direction and the player's angles; otherwise the cube's own angles are used and it
            // follows a moving user.
            if(this.player.isInsideVehicle() && this.player.getVehicle() == this.entity) {
                this.entity.setVelocity(this.player.getLocation().getDirection().multiply(0.7D));
                final Location playerLocation = this.player.getLocation();
                this.yaw = playerLocation.getYaw();
                this.pitch = playerLocation.getPitch();
                this.mount.setYaw(this.yaw);
                if(!flagged) {
                    // Leaving the block skips the fallback that reads angles from the cube.
                    break riding;
                }
            }

            this.yaw = location.getYaw();
            this.pitch = location.getPitch();
            if(this.user.isMoving()) {
                this.mount.follow(this.player);
            }
        }

        // add changes location in place, so location and segmentLocation are the same point, half
        // a block below the cube.
        this.segmentLocation = location.add(0.0D, -0.5D, 0.0D);
        // Pitch turns the head about X and yaw about Y; a yaw of 90 degrees gives π/2 radians.
        final EulerAngle headPose = new EulerAngle(Math.toRadians(this.pitch), Math.toRadians(this.yaw), 0.0D);

        // each segment moves to where the previous one was
        for(final AbstractNMSEntity nmsEntity : (List<AbstractNMSEntity>) this.entities) {
            final Location lastLocation = nmsEntity.getLastLocation();
            // A segment whose last location equals the lowered cube location gets no packets this
            // tick.
            if(!location.equals(lastLocation)) {
                nmsEntity.sendPositionRotationPacket(this.segmentLocation);
                nmsEntity.setHeadPose(headPose);
                nmsEntity.sendMetadataPacket();
            }

            // The next segment moves to where this one was, so the chain trails one position per
            // segment.
            this.segmentLocation = lastLocation;
            if(flagged) {
                break;
            }
        }
    }

    @Override
    public void onUnequip() {
        final boolean flagged = DatabaseStorage.getFlags() != null;
        // Fall-damage protection is set before the mount is removed, so it is in place when the
        // rider is released.
        this.core.getFallDamageManager().protect(this.user, 10);
        if(this.mount != null) {
            this.mount.destroy();
            this.mount = null;
        }

        this.entity = null;
        final Iterator iterator = this.entities.iterator();

        while(iterator.hasNext()) {
            final AbstractNMSEntity nmsEntity = (AbstractNMSEntity)iterator.next();
            nmsEntity.despawn();
            if(flagged) {
                return;
            }

            if(flagged) {
                break;
            }
        }

        // Empties the list so that a later equip starts with no segments.
        this.entities.clear();
    }

    @Override
    public boolean hasPacketMovement() {
        // Returns false because the mount is moved by setVelocity and follow in onUpdate.
        return false;
    }

    @EventHandler
    public void onEntityDismount(final EntityDismountEvent event) {
        // Restores AI only when the entity dismounted from is this mount's cube.
        if(event.getDismounted().equals(this.entity)) {
            this.mount.setNoAI(false);
        }

    }
}
