/*
 * Hangs four chests high over a treasure station on a ring of fixed radius, and turns and lowers
 * the ring from the inherited scale value. placeBlocks spawns the four floating chests once, at
 * step 4. Each animate call works out every chest's position again from scale. When the ring's
 * height falls below the first station location, it places real chests on every station location
 * and finishes.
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

public class ChestSpiralEffect extends TreasureEffect {

    public ChestSpiralEffect(Core core, TreasureChestStation station, Treasure treasure, User user) {
        super(core, station, treasure, user);
    }

    @Override
    public void placeBlocks() {
        Core[] cores = ChestSmokeEffect.getCores();
        // Only step 4 spawns, so all four chests appear together, 3.0 above station locations 2 to
        // 5.
        if(step == 4) {
            for (int i = 0; i < 4; i++) {
                Location location = station.getLocations().get(i + 2).clone().add(0.0, 3.0, 0.0);
                spawnBlockEntity(Material.CHEST, location);
                if (cores == null)
                    return;
            }
        }
    }

    @Override
    public void animate() {
        // Both the turn and the drop come from scale: the angle grows by 0.075 per unit of scale,
        // and the ring's height is 6.5 minus half that angle.
        double angle = 0.075F * scale;
        // progress is reset to 3.2 on every call, so here it works as a fixed ring radius.
        progress = 3.2F;
        // Worked example: at scale 0 the angle is 0 and the ring sits 6.5 above the station. At
        // scale 40 the angle is 3.0 radians and the height is 5.0.
        Location simulatedLocation = this.station.getLocation().clone().add(0.5, 6.5 - angle / 2.0, 0.5);
        Core[] cores = ChestSmokeEffect.getCores();
        boolean interrupted = false;
        for (int i = 0; i < this.entities.size(); i++) {
            AbstractNMSEntity entity = (AbstractNMSEntity) this.entities.get(i);
            double pX = simulatedLocation.getX();
            double pY = simulatedLocation.getY();
            double pZ = simulatedLocation.getZ();
            if(cores == null) {
                interrupted = true;
                break;
            }
            // The four branches place the chests 90 degrees apart. At angle 0, index 0 sits at
            // +3.2 on x, index 1 at +3.2 on z, index 2 at -3.2 on z and index 3 at -3.2 on x.
            if (i == 0) {
                pX += progress * Math.cos(angle);
                pZ += progress * Math.sin(angle);
            } else if (i == 1) {
                pX -= progress * Math.sin(angle);
                pZ += progress * Math.cos(angle);
            } else if (i == 2) {
                pX += progress * Math.sin(angle);
                pZ -= progress * Math.cos(angle);
                if (cores == null) {
                    pX -= progress * Math.cos(angle);
                    pZ -= progress * Math.sin(angle);
                }
            } else {
                pX -= progress * Math.cos(angle);
                pZ -= progress * Math.sin(angle);
            }

            Location entityLocation = new Location(simulatedLocation.clone().getWorld(), pX, pY, pZ);
            // The facing comes from the vector to the station's location, so each chest keeps
            // turning toward it as the ring spins.
            entityLocation.setDirection(this.station.getLocation().clone().toVector().clone().subtract(entityLocation.toVector()));
            entity.sendPositionRotationPacket(entityLocation);

            Particles.display(ParticleType.CLOUD, entity.getLastLocation().clone().add(0.0, 0.6, 0.0));
        }
        // If location 0 has the same height as the station's location, this fires once 6.5 minus
        // half the angle drops below 0. That needs an angle above 13, or a scale above about
        // 173.3.
        if (!interrupted && simulatedLocation.getY() < this.station.getLocations().get(0).getY()) {
            // Finishing is skipped when placement stops early
            placement:
            {
                for (Location location : station.getLocations()) {
                    placeBlock(Material.CHEST, location);
                    if(cores == null)
                        break placement;
                }
                finish();
            }
        }
        if(Core.getCores() == null)
            ChestSmokeEffect.setCores(new Core[4]);

    }
}
