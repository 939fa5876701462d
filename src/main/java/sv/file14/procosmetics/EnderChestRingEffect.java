/*
 * Grows a spinning ring of four ender chests outward from the middle of a treasure station, with a
 * rising tick sound, and then places real ender chests on the station. placeBlocks stacks all four
 * floating chests at the station's center at step 4. Each animate call widens the ring by 0.03 and
 * sets the positions from the inherited scale. Once the radius passes 3.5, it places blocks on
 * every station location and finishes.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureChestStation;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EnderChestRingEffect extends TreasureEffect {

    public EnderChestRingEffect(Core core, TreasureChestStation station, Treasure treasure, User user) {
        super(core, station, treasure, user);
    }

    @Override
    public void placeBlocks() {
        Core[] cores = ChestSmokeEffect.getCores();
        if (step == 4) {
            // All four chests start at the same point, the block center of the station location,
            // and only separate as the radius grows.
            Location location = station.getLocation().clone().add(0.5, 0.0, 0.5);
            for (int i = 0; i < 4; i++) {
                spawnBlockEntity(Material.ENDER_CHEST, location);
                if(cores == null)
                    return;
            }
        }
    }

    @Override
    public void animate() {
        Location simulatedLocation = station.getLocation().clone().add(0.5, -0.5, 0.5);
        // The ring turns at 0.5 radians per unit of scale, much faster than the 0.075 used by the
        // raised chest ring.
        double angle = 0.5F * scale;
        Core[] cores = ChestSmokeEffect.getCores();

        // progress is both the ring radius and the sound input. Starting from 0, it takes about
        // 117 calls to pass 3.5, since 116 steps of 0.03 give 3.48.
        progress += 0.03F;
        // The call gets 0.2 and half the radius, so its second value climbs toward about 1.75 as
        // the ring widens.
        SoundEffect.TREASURE_TICK.play(user.getPlayer(), 0.2F, progress / 2);
        for (int i = 0; i < entities.size(); i++) {
            AbstractNMSEntity entity = (AbstractNMSEntity) entities.get(i);
            double pX = simulatedLocation.getX();
            double pY = simulatedLocation.getY();
            double pZ = simulatedLocation.getZ();
            if(cores == null)
                return;
            // The layout is 90 degrees apart: at angle 0, index 0 goes to +radius on x, index 1 to
            // +z, index 2 to -z and index 3 to -x.
            if (i == 0) {
                pX += progress * Math.cos(angle);
                pZ += progress * Math.sin(angle);
                if(cores == null)
                    Core.setCores(new Core[5]);
            } else if (i == 1) {
                pX -= progress * Math.sin(angle);
                pZ += progress * Math.cos(angle);
            } else if (i == 2) {
                pX += progress * Math.sin(angle);
                pZ -= progress * Math.cos(angle);
                if(cores == null) {
                    pX -= progress * Math.cos(angle);
                    pZ -= progress * Math.sin(angle);
                }
            } else {
                pX -= progress * Math.cos(angle);
                pZ -= progress * Math.sin(angle);
            }

            Location entityLocation = new Location(simulatedLocation.clone().getWorld(), pX, pY, pZ);
            entityLocation.setDirection(station.getLocation().clone().toVector().clone().subtract(entityLocation.toVector()));
            entity.sendPositionRotationPacket(entityLocation);

            // add shifts entityLocation itself, so the particles appear 0.7 above the chest, after
            // its position has already been sent.
            Particles.display(ParticleType.VILLAGER_HAPPY, entityLocation.add(0.0, 0.7, 0.0));
        }
        // The radius check runs after the positions are sent, so the last frame is still drawn
        // before blocks replace the entities.
        if (progress > 3.5) {
            for (Location location : station.getLocations()) {
                placeBlock(Material.ENDER_CHEST, location);
                if(cores == null)
                    return;
            }
            finish();
        }
    }
}
