/*
 * Makes a player's equipped cosmetics follow them on a long or cross-world teleport, and drops a
 * gadget that asks to be unequipped when its owner teleports. Each cosmetic category is read from
 * the player's loaded user and cast to its expected type. Entity-backed cosmetics are either
 * prepared for the move or respawned at the destination.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.balloon.BalloonCosmetic;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.status.StatusCosmetic;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

public class TeleportCosmeticListener implements Listener {
    private final Core core;

    public TeleportCosmeticListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerTeleport(PlayerTeleportEvent e) {
        Location locFrom = e.getFrom();
        Location locTo = e.getTo();
        // The world check comes first because Location.distance throws for locations in different
        // worlds. For example, a same-world jump of 149 blocks returns here, while 150 blocks or
        // any change of world goes on.
        if (locFrom.getWorld() == locTo.getWorld() && locFrom.distance(locTo) < 150) {
            return;
        }
        Player player = e.getPlayer();
        User user = core.getUserManager().getUser(player);
        // Players with no user yet, or whose data has not finished loading, are left untouched.
        if (user == null || !user.isLoaded()) {
            return;
        }
        // Each cast assumes its category holds that type; an empty slot gives null, which the
        // checks below skip.
        BalloonCosmetic balloon = (BalloonCosmetic) user.getCosmetic(CosmeticCategoryType.BALLOONS);
        AbstractGadget gadget = (AbstractGadget) user.getCosmetic(CosmeticCategoryType.GADGETS);
        AbstractMiniature miniature = (AbstractMiniature) user.getCosmetic(CosmeticCategoryType.MINIATURES);
        AbstractMount mount = (AbstractMount) user.getCosmetic(CosmeticCategoryType.MOUNTS);
        AbstractMorph morph = (AbstractMorph) user.getCosmetic(CosmeticCategoryType.MORPHS);
        AbstractPet pet = (AbstractPet) user.getCosmetic(CosmeticCategoryType.PETS);
        StatusCosmetic status = (StatusCosmetic) user.getCosmetic(CosmeticCategoryType.STATUSES);
        // Cosmetics kept stored while unequipped (vanish, death) have no entities: only equipped ones follow.
        if (balloon != null && balloon.isEquipped()) {
            // A balloon has two entities, and both must be prepared, or the leash and the balloon
            // would come apart.
            balloon.getMainEntity().prepareTeleport();
            balloon.getLeashEntity().prepareTeleport();
        }
        if (gadget != null && gadget.shouldUnequipOnTeleport()) {
            gadget.unequip(false);
        }
        if (miniature != null && miniature.isEquipped()) {
            // The miniature is prepared and then placed at its spawn location, with the world
            // forced to the destination's world so that it lands in the new world.
            AbstractNMSEntity entity = miniature.getNMSEntity();
            entity.prepareTeleport();
            Location loc = miniature.getSpawnLocation();
            loc.setWorld(locTo.getWorld());
            entity.setPositionRotation(loc);
        }
        if (mount != null && mount.isEquipped()) {
            // Mounts and pets are respawned at the destination instead of being prepared and
            // moved.
            mount.spawn(locTo);
        }
        // A morph's entity is handled only when the player can see their own morph.
        if (morph != null && morph.isEquipped() && user.hasSelfViewMorph()) {
            morph.getNmsEntity().prepareTeleport();
        }
        if (pet != null && pet.isEquipped()) {
            pet.spawn(locTo);
        }
        if (status != null && status.isEquipped()) {
            status.getNmsEntity().prepareTeleport();
        }
    }
}
