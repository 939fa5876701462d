package sv.file14.procosmetics.cosmetic.gadget;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;

/**
 * A gadget: its item sits in a hotbar slot; using the item calls onInteract() unless the gadget's
 * cool-down is running, and onUpdate() runs every tick while equipped.
 */
public abstract class AbstractGadget extends AbstractCosmetic implements IUpdatable {

    protected final AbstractGadgetType gadgetType;
    protected final int heldSlot;
    private final ItemStack itemStack;
    private final String cooldownMessage;
    private Block lastClickedBlock;
    private boolean asynchronousEquip, asynchronousUpdate;

    public AbstractGadget(Core core, User user, AbstractGadgetType type) {
        super(core, user, type, CosmeticCategoryType.GADGETS);
        this.gadgetType = type;
        ConfigAccessor config = core.getConfigManager().getConfig("gadgets");
        this.heldSlot = config.getInt("gadgets.slot");
        this.cooldownMessage = ChatColor.translateAlternateColorCodes('&', config.getString("gadgets.cooldown-message"));
        this.itemStack = type.getItemBuilder().getItemStack();
    }

    protected abstract void onInteract();

    protected abstract void onGadgetUnequip();

    protected abstract boolean canEquipGadget();

    public abstract boolean shouldUnequipOnTeleport();

    @Override
    protected boolean canEquip() {
        return super.canEquip() && canEquipGadget();
    }

    @Override
    protected void onEquip() {
        // The inventory is touched on the main thread; a gadget that may be equipped off it hands the item over there.
        if (asynchronousEquip) {
            core.getServer().getScheduler().runTask(core, this::giveItem);
        } else {
            giveItem();
        }
        if (asynchronousUpdate) {
            runTaskTimerAsynchronously(core, 0L, 1L);
        } else {
            runTaskTimer(core, 0L, 1L);
        }
    }

    private void giveItem() {
        if (isEquipped() && player != null) {
            player.getInventory().setItem(heldSlot, itemStack);
        }
    }

    @Override
    public void run() {
        if (user == null || player == null) {
            cancel();
            return;
        }
        onUpdate();
    }

    @Override
    protected void onUnequip() {
        if (player != null && player.isOnline() && itemStack.isSimilar(player.getInventory().getItem(heldSlot))) {
            player.getInventory().setItem(heldSlot, null);
        }
        onGadgetUnequip();
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getPlayer() != player || (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
                || !itemStack.isSimilar(event.getItem())) {
            return;
        }
        // The item does not do its own thing (a block is not placed); a rod must still cast for the fishing events.
        if (itemStack.getType() != Material.FISHING_ROD) {
            event.setCancelled(true);
        }
        double timeLeft = user.canUse(gadgetType);
        if (timeLeft >= 0) {
            player.sendMessage(cooldownMessage.replace("%time%", String.format("%.1f", timeLeft)));
            return;
        }
        lastClickedBlock = event.getClickedBlock();
        onInteract();
        if (gadgetType.isCooldownOnInteract()) {
            user.setCoolDown(gadgetType, gadgetType.getCooldown());
        }
    }

    // The gadget item stays in its slot; gadgets that react to the drop (Bombman) still see the event.
    @EventHandler
    public void onGadgetDrop(PlayerDropItemEvent event) {
        if (event.getPlayer() == player && itemStack.isSimilar(event.getItemDrop().getItemStack())) {
            event.setCancelled(true);
        }
    }

    public Block getLastClickedBlock() {
        return lastClickedBlock;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setAsynchronousEquip(boolean asynchronousEquip) {
        this.asynchronousEquip = asynchronousEquip;
    }

    public void setAsynchronousUpdate(boolean asynchronousUpdate) {
        this.asynchronousUpdate = asynchronousUpdate;
    }
}
