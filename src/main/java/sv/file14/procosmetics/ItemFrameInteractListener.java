/*
 * Players cannot use a cosmetic item on item frames. Right-clicking an ItemFrame while holding a
 * stack similar to one cosmetic's item cancels the interaction. The cosmetic is looked up by a key
 * built once in the static block, and the held stack is read from the inventory's held slot.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ItemFrameInteractListener
implements Listener {
    private final Core core;

    public ItemFrameInteractListener(Core core) {
        this.core = core;
    }

    private static final String itemKey;

    // Decodes the obfuscated key string
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask cycles through seven values by character position, so index 8 falls on case
            // 1 and uses 62.
            switch (i % 7) {
                case 0:
                    mask = 2;
                    break;
                case 1:
                    mask = 62;
                    break;
                case 2:
                    mask = 34;
                    break;
                case 3:
                    mask = 46;
                    break;
                case 4:
                    mask = 39;
                    break;
                case 5:
                    mask = 127;
                    break;
                default:
                    mask = 48;
                    break;
            }
            // Each char is XORed with 61 ^ mask, and for mask 62 that is 3.
            chars[i] = (char) (chars[i] ^ (61 ^ mask));
        }
        // Interning gives the key the canonical String instance, which is then reused for every
        // lookup.
        itemKey = new String(chars).intern();
    }

    @EventHandler(ignoreCancelled=true)
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        if (event.getRightClicked() instanceof ItemFrame) {
            PlayerInventory playerInventory = event.getPlayer().getInventory();
            ItemStack item = playerInventory.getItem(playerInventory.getHeldItemSlot());
            if (item == null) {
                return;
            }
            // isSimilar compares type and meta but ignores the amount, so the cosmetic item
            // matches at any stack size.
            if (item.isSimilar(this.core.getCosmeticManager().getCosmetic(itemKey).getItem())) {
                event.setCancelled(true);
            }
        }
    }
}
