package sv.file14.procosmetics.cosmetic.banner;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.ViewerTrackerTask;
import sv.file14.procosmetics.user.User;

public class BannerCosmetic extends AbstractCosmetic implements IUpdatable {

    private ViewerTrackerTask displayEntity;
    private int frameIndex; //Index of the next animation frame to display
    private static boolean flag;

    public BannerCosmetic(Core core, User user, AbstractBannerType type) {
        super(core, user, type, CosmeticCategoryType.BANNERS);
    }

    @Override
    protected void onEquip() {

        boolean isFlag = isFlag();

        //If the player already has an emote equipped, unequip it
        if (user.hasCosmetic(CosmeticCategoryType.EMOTES)) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.EMOTES, false);
        }

        //If the player already has a morph equipped, unequip it
        if (user.hasCosmetic(CosmeticCategoryType.MORPHS)) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MORPHS, false);
        }

        //Create the ViewerTrackerTask and set the ItemStack
        displayEntity = core.getNmsEntityFactory().createPlayerEntity(player, true);
        displayEntity.updateHelmet(((AbstractBannerType) type).getItemStack());

        //Checks if the banner is animated, and if so creates a repeating task (every half a second, or 10 ticks)
        List<ItemStack> animatedItemStacks = ((AbstractBannerType) type).getAnimatedItemStacks();
        if (animatedItemStacks != null && !animatedItemStacks.isEmpty()) {
            this.runTaskTimer(core, 0L, 10L);
        }

        if (isFlag) Core.setHolder(new Core[1]);
    }

    //Go through the banner frames in order
    @Override
    public void onUpdate() {
        List<ItemStack> animatedItemStacks = ((AbstractBannerType) type).getAnimatedItemStacks();
        if (animatedItemStacks.size() > 1) {
            displayEntity.updateHelmet(animatedItemStacks.get(frameIndex));
            displayEntity.refreshViewers();

            //Increase the frame counter, and if it gets to the end, return it to the beginning
            frameIndex++;
            if (frameIndex == animatedItemStacks.size()) {
                frameIndex = 0;
            }
        }
    }

    @Override
    public void run() {
        if (user == null || player == null) {
            this.cancel();
            return;
        }

        this.onUpdate();
    }

    @Override
    protected void onUnequip() {
        boolean isUnflagged = isUnflagged();
        // The tracker task is stopped after a logout as well, or it would keep running.
        displayEntity.cancel();
        if (player != null && player.isOnline()) {

            //Reset the player's head
            player.closeInventory();
            displayEntity.updateHelmet(player.getInventory().getHelmet());
            displayEntity.refreshViewers();
        }

        displayEntity = null;
        frameIndex = 0;

        if (Core.getHolder() == null) {
            setFlag(!isUnflagged);
        }
    }

    private void scheduleRefresh(){
        core.getServer().getScheduler().runTaskLater(core, () -> {
            // Check if the cosmetic is still equipped after the delay
            if(isEquipped() && displayEntity != null){
                displayEntity.refreshViewers();
            }
        } , 3L);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        //Re-send the banner when the helmet slot is clicked
        if(player == event.getWhoClicked() && event.getRawSlot() == 5 && displayEntity != null){
            scheduleRefresh();
            player.updateInventory();
        }
    }

    private static final String materialMarker;

    static {
        if(isFlag()) setFlag(true);

        // Decode the obfuscated constant
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 44;
                    break;
                case 4:
                    key = 44;
                    break;
                case 5:
                    key = 112;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (59 ^ key));
            index++;
        } while (index < chars.length);
        materialMarker = new String(chars).intern();
    }

    /*
    Re-sends the banner after the player right-clicks with an item whose material name matches the marker
    */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
        if(event.getPlayer() == player && displayEntity != null && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)){
            ItemStack itemStack = event.getItem();
            if(itemStack != null && itemStack.getType().toString().contains(materialMarker)){
                scheduleRefresh();
                player.updateInventory();
            }
        }
    }

    public static void setFlag(boolean flag) {
        BannerCosmetic.flag = flag;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static boolean isUnflagged() {
        if(!isFlag()) return true;
        return false;
    }

}
