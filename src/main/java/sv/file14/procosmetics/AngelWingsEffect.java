package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * White dust wings behind the back while standing; a white puff at the back while moving.
 */
public class AngelWingsEffect extends AbstractParticleEffect {

    // One wing seen from behind: rows from the top, columns outward from the spine.
    private static final String[] WING = {
            "  xxx",
            " xxxxx",
            "xxxxxx",
            "xxxxx",
            "xxxx",
            " xx"};

    public AngelWingsEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.ANGEL_WINGS);
    }

    @Override
    public void onUpdate() {
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, player.getLocation().add(0, 1.2, 0), 255, 255, 255, 0d, 2);
            return;
        }
        drawWings(player, WING, 255, 255, 255);
    }

    /**
     * Draws the shape mirrored on both sides of the spine, 0.3 behind the back, turned with the player.
     */
    static void drawWings(Player player, String[] shape, int red, int green, int blue) {
        Location location = player.getLocation();
        float rotation = -TrigMath.toRadians(location.getYaw());
        Vector vector = new Vector();
        for (int row = 0; row < shape.length; row++) {
            for (int column = 0; column < shape[row].length(); column++) {
                if (shape[row].charAt(column) != 'x') continue;
                for (int side = -1; side <= 1; side += 2) {
                    vector.setX(side * (0.2 + column * 0.2));
                    vector.setY(1.9 - row * 0.2);
                    vector.setZ(-0.3);
                    VectorMath.rotateAroundAxisY(vector, rotation);
                    location.add(vector);
                    Particles.displayColor(ParticleType.REDSTONE, location, red, green, blue, 0d, 1);
                    location.subtract(vector);
                }
            }
        }
    }
}
