/*
 * Disguises the player as a packet-only entity. onEquip builds the disguise, lets the subclass
 * dress it in onMorph, spawns it and makes the player invisible, and a one-tick timer then calls
 * run(). Each run moves the disguise onto the player and sends sneaking and the held item only
 * when they change. run() counts the cooldown down, while addCooldown sets it and
 * canPerformAbility checks it. onUnequip undoes all of this after onUnmorph.
 */
package sv.file14.procosmetics.cosmetic.morph;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A morph: the player is made invisible and shown to others as the type's entity, which follows them.
 */
public abstract class AbstractMorph extends AbstractCosmetic implements IUpdatable {

    protected AbstractNMSEntity disguise;
    protected final AbstractCosmeticType morphType;
    protected boolean flightEnabled;
    private int cooldownTicks;
    private boolean sneaking;
    private ItemStack heldItem;
    private boolean hadFlightPermission;

    protected AbstractMorph(Core core, User user, AbstractMorphType type) {
        super(core, user, type, CosmeticCategoryType.MORPHS);
        this.morphType = type;
        // Read once per instance from the morphs config, at the type's path plus .flight. When it
        // is false, startFlight and stopFlight do nothing.
        this.flightEnabled = core.getConfigManager().getConfig("morphs").getBoolean(type.getCosmeticConfigPath() + ".flight");
    }

    protected abstract void onMorph();

    protected abstract void onUnmorph();

    protected abstract boolean hasAttackAnimation();

    protected abstract boolean hasItemHoldAnimation();

    @Override
    protected void onEquip() {
        disguise = core.getNmsEntityFactory().createEntity(player.getWorld(), ((AbstractMorphType) morphType).getEntityType(), true);
        disguise.setCustomName(player.getDisplayName());
        onMorph();
        // Without self view the owner is set as the anti-viewer, so the disguise is never spawned
        // for them while others still see it.
        if (!user.hasSelfViewMorph()) {
            disguise.setAntiViewer(player.getUniqueId());
        }
        disguise.spawn(player.getLocation());
        player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, true, false));
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        if (cooldownTicks > 0) {
            cooldownTicks--;
        }
        updateEntityPosition();
        if (player.isSneaking() != sneaking) {
            sneaking = !sneaking;
            disguise.setSneaking(sneaking);
            disguise.sendMetadataPacket();
        }
        // heldItem starts null, so the first non-null item sends equipment. Objects.equals keeps
        // an unchanged item from being resent every tick.
        if (hasItemHoldAnimation() && !Objects.equals(player.getItemInHand(), heldItem)) {
            heldItem = player.getItemInHand();
            disguise.setHand(heldItem);
            disguise.sendEntityEquipment();
        }
        onUpdate();
    }

    /**
     * Moves the disguise to the player and turns its head as the player looks.
     */
    protected void updateEntityPosition() {
        Location location = player.getLocation();
        disguise.setHeadRotation(location.getYaw(), location.getPitch());
        // Besides teleporting, this shows or hides the disguise for players who moved into or out
        // of range, so the viewers are refreshed every tick.
        disguise.sendPositionRotationPacket(location);
    }

    @Override
    protected void onUnequip() {
        onUnmorph();
        // The null check covers an unequip without an earlier equip. onUnmorph runs first so
        // subclasses can still reach the disguise.
        if (disguise != null) {
            disguise.despawn();
            disguise = null;
        }
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
    }

    @EventHandler
    public void onArmSwing(PlayerAnimationEvent event) {
        if (event.getPlayer() == player && hasAttackAnimation() && disguise != null) {
            disguise.sendArmSwing();
        }
    }

    /**
     * True when the type's ability is on in the config and the cool-down has run out.
     */
    protected boolean canPerformAbility() {
        return ((AbstractMorphType) morphType).hasAbility() && cooldownTicks == 0;
    }

    protected void addCooldown(int seconds) {
        // Replaces any running cooldown instead of adding to it. At 20 ticks a second, 3 seconds
        // gives 60 ticks, so canPerformAbility stays false for the next 60 runs.
        cooldownTicks = seconds * 20;
    }

    /**
     * With flight on in the config, lets the player fly, remembering whether they were allowed to before.
     */
    protected void startFlight() {
        if (flightEnabled) {
            hadFlightPermission = player.getAllowFlight();
            player.setAllowFlight(true);
            player.setFlying(true);
        }
    }

    /**
     * Takes back the flight startFlight() gave, sparing the player the fall.
     */
    protected void stopFlight() {
        if (flightEnabled && !hadFlightPermission) {
            core.getFallDamageManager().protect(player, 10);
            player.setAllowFlight(false);
            player.setFlying(false);
        }
    }

    public AbstractNMSEntity getNmsEntity() {
        return disguise;
    }
}
