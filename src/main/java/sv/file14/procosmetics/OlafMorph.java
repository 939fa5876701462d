/*
 * Lets the Olaf morph throw one snowball at a time with a left click in the air. The snowball
 * field links the three event handlers. onPlayerInteract sets it on launch, and onEntityDamage or
 * onProjectileHit clear it once that snowball strikes something, which frees the next throw.
 * onUnmorph removes a snowball still in flight.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class OlafMorph extends AbstractMorph {


    /**
     * The snowball in flight, or null when there is none; the handlers match events against it by
     * reference.
     */
    private Snowball snowball;

    public OlafMorph(Core core, User user) {
        super(core, user, AbstractMorphType.OLAF);
    }

    @Override
    protected void onMorph() {

    }

    @Override
    public void onUpdate() {

    }

    @Override
    protected void onUnmorph() {
        if(snowball != null){
            snowball.remove();
            snowball = null;
        }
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
    public void onPlayerInteract(PlayerInteractEvent event){
        if(event.getPlayer() != player) return;
        if(event.getAction() != Action.LEFT_CLICK_AIR) return;
        // A thrown snowball must land before another can be launched, whatever canPerformAbility
        // would allow.
        if(snowball != null) return;

        if(canPerformAbility()){
            snowball = player.launchProjectile(Snowball.class);
            addCooldown(3);
            Sounds.SNOWBALL_SOUND.play(player.getLocation(), 1, 1);
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event){
        if(!(event.getEntity() instanceof Player)) return;
        // Only hits on a player by this morph's own snowball count.
        if(event.getDamager() != snowball) return;
        Player entity = (Player) event.getEntity();
        Location location = snowball.getLocation();

        // The victim is pushed away from the snowball's position, and the damage event is
        // cancelled, so the hit only knocks back and shows snow-block particles.
        RandomUtil.knockback(entity, location, 0.8, 0.6);
        Particles.displayBlockBreak(location, new ItemStack(Material.SNOW_BLOCK));
        event.setCancelled(true);
        snowball = null;
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event){
        if(event.getEntity() != snowball) return;
        snowball = null;
    }
}
