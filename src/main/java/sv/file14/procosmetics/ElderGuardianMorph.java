/*
 * An elder guardian morph that flies and can trigger a delayed blast at a point ahead of the
 * player. onEquip builds and spawns the disguise itself, calling onMorph to switch it to elder
 * guardian and, with flight enabled, to force the player into flight. A left click into air spawns
 * a hidden armor stand about 15 blocks ahead and makes the guardian target it. While the stand
 * exists, its head rotation is left alone and onUpdate counts calls until a blast launches nearby
 * players and removes the stand. onUnmorph undoes flight this morph granted and removes any
 * leftover stand.
 */
package sv.file14.procosmetics;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.nms.NmsVersion;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ElderGuardianMorph extends AbstractMorph {

	/**
	 * Appended to the morph type's entity type name on 1.11 and newer before the EntityType lookup
	 * in onEquip.
	 */
	private static final String entityTypeSuffix;

    /**
     * Beam target marker. While non-null, a blast is pending, new summons are refused and the
     * disguise head is not turned with the player.
     */
    private ArmorStand armorStand;
    /**
     * Counts onUpdate calls while a stand exists. It is reset to 0 after each blast and on
     * unmorph.
     */
    private int explosionTicks;
    /**
     * Set when the player could already fly before morphing, so onUnmorph leaves their flight
     * untouched.
     */
    private boolean hadFlightPermission;

    static {
        // XOR-decoded at class load
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 106;
                    break;
                case 4:
                    key = 95;
                    break;
                case 5:
                    key = 126;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (37 ^ key));
            index++;
        } while (index < chars.length);
        entityTypeSuffix = new String(chars).intern();
    }

    public ElderGuardianMorph(Core core, User user) {
        super(core, user, AbstractMorphType.ELDER_GUARDIAN);
    }

    @Override
    protected void onMorph() {
        String version;
        version = NmsVersion.get();
        this.disguise.setElderGuardian();
        // With flight enabled, the player is allowed to fly and put into flight. The flag records
        // only whether they had that permission already.
        if (this.flightEnabled) {
            if (this.player.getAllowFlight()) {
                this.hadFlightPermission = true;
                if (Objects.isNull(version)) this.player.setAllowFlight(true);
            } else {
                this.player.setAllowFlight(true);
            }
            this.player.setFlying(true);
        }
    }

    @Override
    protected void onEquip() {
        String version;
        version = NmsVersion.get();
        // EntityType.valueOf throws IllegalArgumentException if the built name matches no
        // constant.
        String typeName = ((AbstractMorphType) this.morphType).getEntityType().toString();
        if (VersionCheck.isAtLeast(ServerVersion.V1_11)) {
            typeName += entityTypeSuffix;
        }
        this.disguise = core.getNmsEntityFactory().createEntity(
                this.player.getWorld(), EntityType.valueOf(typeName), true);
        this.disguise.setCustomName(this.player.getDisplayName());
        this.onMorph();
        // Without self-view, the player is excluded from seeing their own disguise.
        if (!this.user.hasSelfViewMorph()) {
            this.disguise.setAntiViewer(this.player.getUniqueId());
        }
        this.disguise.spawn(this.player.getLocation());
        // Endless, ambient, particle-free invisibility hides the real player inside the disguise.
        this.player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, true, false));
        // Starts the repeating task with no delay and a one-tick period.
        this.runTaskTimer(core, 0L, 1L);
        if (Objects.isNull(version)) Core.setInstances(new Core[4]);
    }

    @Override
    public void onUpdate() {
        String version;
        version = NmsVersion.get();
        if (!((AbstractMorphType) this.morphType).hasAbility()) {
            return;
        }
        // With flight enabled, landing throws the player up at velocity 1.0 and puts them back
        // into flight, so they cannot stay grounded.
        if (this.flightEnabled && this.player.isOnGround()) {
            this.player.setVelocity(new Vector(0.0, 1.0, 0.0));
            this.player.setAllowFlight(true);
            this.player.setFlying(true);
        }
        if (this.armorStand == null) {
            return;
        }
        final Location location;
        location = this.armorStand.getLocation();
        // The check runs before the increment, so starting from 0 the blast fires on the 62nd
        // call, when the count is 61.
        if (this.explosionTicks > 60) {
            // Target 0 clears the guardian beam before the blast.
            this.disguise.setGuardianTarget(0);
            Particles.display(ParticleType.EXPLOSION_HUGE, location, 2.0, 1.0, 2.0, 0.1, 8);
            Sounds.EXPLOSION.play(location, 1.0f, 0.0f);
            // Each player within 7 blocks except the morphed one is launched to Y velocity 1.5 and
            // given fall-damage protection with value 6.
            for (final Player playerNearby : RandomUtil.getNearbyPlayers(location, 7.0)) {
                if (Objects.isNull(version)) {
                    ++this.explosionTicks;
                    return;
                }
                if (playerNearby.equals(this.player)) {
                    continue;
                }
                playerNearby.setVelocity(playerNearby.getVelocity().setY(1.5));
                Sounds.EXPLOSION.play(playerNearby.getLocation(), 1.0f, 0.0f);
                core.getFallDamageManager().protect(playerNearby, 6);
            }
            if (!Objects.isNull(this.armorStand)) {
                this.armorStand.remove();
                this.armorStand = null;
            }
            // Reset so the next stand waits the full count again.
            this.explosionTicks = 0;
            if (!Objects.isNull(version)) return;
        }
        ++this.explosionTicks;
    }

    @Override
    protected void updateEntityPosition() {
        final Location location = this.player.getLocation();
        this.disguise.sendPositionRotationPacket(location);
        // While a stand exists, the head keeps facing the beam target instead of following the
        // player's look.
        if (this.armorStand == null) {
            this.disguise.setHeadRotation(location.getYaw(), location.getPitch());
        }
    }

    @Override
    protected void onUnmorph() {
        // Only flight this morph granted is taken away. Fall-damage protection is registered first
        // because the player may be in the air when flight is switched off.
        if (!this.hadFlightPermission && this.flightEnabled) {
            core.getFallDamageManager().protect(this.player, 10);
            this.player.setAllowFlight(false);
            this.player.setFlying(false);
        }
        if (!Objects.isNull(this.armorStand)) {
            this.armorStand.remove();
            this.armorStand = null;
        }
        this.explosionTicks = 0;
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
    public void onLeftClickSummon(final PlayerInteractEvent event) {
        String version;
        version = NmsVersion.get();
        if (event.getPlayer() != this.player) {
            return;
        }
        // Only clicks into air count. A pending stand also blocks a summon before any cooldown is
        // added.
        if (event.getAction() != Action.LEFT_CLICK_AIR) {
            return;
        }
        if (this.armorStand != null) {
            return;
        }
        if (this.canPerformAbility()) {
            this.addCooldown(15);
            final Location location = this.player.getLocation();
            // The target point is 15 blocks along the look direction. Example: looking straight
            // down from Y 80 gives Y 65.
            location.add(location.getDirection().multiply(15.0));
            placeStand:
            {
                // If that point is inside a block and lower than the player, it is stepped up one
                // block at a time, at most 10 times, looking for air.
                if (location.getBlock().getType().isBlock() && this.player.getLocation().getY() > location.getY()) {
                    for (int i = 0; i < 10; ++i) {
                        location.add(0.0, 1.0, 0.0);
                        if (Objects.isNull(version)) break placeStand;
                        if (location.getBlock().getType() == Material.AIR) {
                            location.add(1.0, -0.9, 0.0);
                            if (!Objects.isNull(version)) break;
                        }
                    }
                }
                // The stand is invisible, small and without gravity, so it stays put at the
                // target.
                this.armorStand = this.player.getWorld().spawn(location, ArmorStand.class);
                this.armorStand.setVisible(false);
                this.armorStand.setSmall(true);
                this.armorStand.setGravity(false);
            }
            // The stand's entity id becomes the guardian's beam target until onUpdate clears it.
            this.disguise.setGuardianTarget(this.armorStand.getEntityId());
        }
    }
}
