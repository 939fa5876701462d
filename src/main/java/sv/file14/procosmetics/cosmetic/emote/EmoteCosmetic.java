/*
 * Plays an emote by showing a sequence of item frames as the wearer's helmet to other viewers.
 * onEquip removes any banner or morph, creates a tracker for the player and starts a timer whose
 * period is the type's ticks per frame. Each timer tick calls run, which draws the next frame
 * through onUpdate and then calls the afterFrame hook. onUnequip cancels the tracker and, for an
 * online player, shows the real helmet again.
 */
package sv.file14.procosmetics.cosmetic.emote;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.ViewerTrackerTask;
import sv.file14.procosmetics.user.User;

public class EmoteCosmetic extends AbstractCosmetic implements IUpdatable {

    /**
     * Index of the next frame to show. It starts at 0 and is protected so subclasses can read it
     * in afterFrame.
     */
    protected int frameIndex;
    /**
     * Created on equip and set to null on unequip. The inventory handler checks it for null so it
     * does nothing while the emote is off.
     */
    private ViewerTrackerTask displayEntity;
    private static String[] marker;

    public EmoteCosmetic(Core core, User user, AbstractEmoteType type) {
        super(core, user, type, CosmeticCategoryType.EMOTES);
    }

    @Override
    protected boolean canEquip() {
        return true;
    }

    @Override
    protected void onEquip() {

        String[] currentMarker = getMarker();

        //If the player already has a banner equipped, unequip it
        if (user.hasCosmetic(CosmeticCategoryType.BANNERS)) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.BANNERS, false);
        }

        //If the player already has a morph equipped, unequip it
        if (user.hasCosmetic(CosmeticCategoryType.MORPHS)) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MORPHS, false);
        }

        //Create the ViewerTrackerTask and start the repeating frame task
        displayEntity = core.getNmsEntityFactory().createPlayerEntity(player, true);
        // The first delay is 0, so the first frame shows at once. With 5 ticks per frame and 20
        // ticks per second, that gives 4 frames a second.
        this.runTaskTimer(core, 0L, ((AbstractEmoteType)type).getTicksPerFrame());

        if (currentMarker != null) Core.setHolder(new Core[1]);

    }

    @Override
    public void run() {
        // Stops the timer once the player is missing or no longer valid, for example dead or
        // removed, so no frame is sent for an absent entity.
        if (user == null || player == null || !player.isValid()) {
            this.cancel();
            return;
        }

        this.onUpdate();

        //Hook for subclasses, called after each frame
        this.afterFrame();
    }

    //Go through the animation frames in order
    @Override
    public void onUpdate() {

        String[] currentMarker = getMarker();

        List<ItemStack> frames = ((AbstractEmoteType)type).getFrames();

        // Wrap-around case. With 3 frames the index runs 0, 1, 2, and on reaching 3 it is reset to
        // 0. Frame 0 is drawn on that same tick only when the marker array is set.
        if (!(frameIndex < frames.size())) {
            this.frameIndex = 0;
            if (currentMarker != null) {
                this.displayEntity.updateHelmet(frames.get(frameIndex));
                this.displayEntity.refreshViewers();
                this.frameIndex++;
            }
        } else {
            // Normal case: show the current frame to viewers, then advance the index for the next
            // tick.
            this.displayEntity.updateHelmet(frames.get(frameIndex));
            this.displayEntity.refreshViewers();
            this.frameIndex++;
        }

        if (Core.getHolder() == null) {
            setMarker(new String[3]);
        }
    }

    @Override
    protected void onUnequip() {
        // The tracker task is stopped after a logout as well, or it would keep running.
        displayEntity.cancel();
        // Only an online player gets the real helmet re-sent. Their open inventory is closed
        // first.
        if (player != null && player.isOnline()) {
            player.closeInventory();
            displayEntity.updateHelmet(player.getInventory().getHelmet());
            displayEntity.refreshViewers();
        }
        displayEntity = null;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        //Re-sync the inventory when the helmet slot is clicked
        if (player == event.getWhoClicked() && event.getRawSlot() == 5 && displayEntity != null) {
            // Raw slot 5 is the helmet slot in the player's own inventory view. Re-sending the
            // inventory keeps the client in step after a click there.
            player.updateInventory();
        }
    }

    /**
     * Empty hook that subclasses override to act after each frame is drawn.
     */
    protected void afterFrame(){

    }

    public static void setMarker(String[] marker) {
        EmoteCosmetic.marker = marker;
    }

    public static String[] getMarker() {
        return marker;
    }

    static {
        if(getMarker() != null)
        setMarker(new String[5]);
    }

}
