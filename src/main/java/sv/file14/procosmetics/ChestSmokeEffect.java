/*
 * Drops eight chests one at a time from above a treasure station, trailing smoke, and turns each
 * into a real chest block when it lands. placeBlocks spawns a floating chest entity for each step
 * from 4 to 11. animate lowers every entity a little on each call and swaps it for a block once it
 * sinks below the first station location. The effect finishes only after spawning has ended and
 * the entity list is empty.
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

public class ChestSmokeEffect extends TreasureEffect {
    private static Core[] cores;

    static {
        if(getCores() == null)
            setCores(new Core[2]);
    }

    public ChestSmokeEffect(Core core, TreasureChestStation station, Treasure treasure, User user) {
        super(core, station, treasure, user);
    }


    @Override
    public void placeBlocks() {
        // Steps 4 through 11 map to station locations 0 through 7, so step 4 spawns above location
        // 0 and step 11 spawns above location 7.
        if(step > 3 && step < 12) {
            Location location = station.getLocations().get(step - 4).clone().add(0.0, 3.0, 0.0);
            // The facing is the vector from the chest to the station's own location, so each chest
            // points at it.
            location.setDirection(station.getLocation().clone().toVector().clone().subtract(location.toVector()));
            spawnBlockEntity(Material.CHEST, location);
        }
    }

    @Override
    public void animate() {
        Core[] cores = getCores();
        for (int i = 0; i < entities.size(); i++) {
            AbstractNMSEntity entity = (AbstractNMSEntity) this.entities.get(i);
            Location location = entity.getLastLocation().clone();
            Particles.display(ParticleType.SMOKE_LARGE, location.clone().add(0.0, 1.0, 0.0));

            // Each call drops the chest by 0.3. If its last location follows each sent position, a
            // chest starting 3.0 above location 0's height is 0.3 below it after 11 calls.
            location.subtract(0.0, 0.3, 0.0);
            entity.sendPositionRotationPacket(location);
            if (location.getY() < this.station.getLocations().get(0).getY()) {
                // add changes location in place, so destination is the same object lifted back up
                // by 1.0.
                Location destination = location.add(0.0, 1.0, 0.0);
                placeBlock(Material.CHEST, destination);
                entity.despawn();
                // Removing the entity keeps landed chests out of later passes and lets the
                // emptiness check below end the effect.
                this.entities.remove(entity);
            }
            if(cores == null)
                return;
        }
        // Once all eight chests have landed the animation finishes.
        if (step > 11 && entities.isEmpty())
            finish();
    }

    public static void setCores(Core[] cores) {
        ChestSmokeEffect.cores = cores;
    }

    public static Core[] getCores() {
        return cores;
    }
}
