/*
 * Cancels the breaking of any block that carries metadata under a key built once in the static
 * initializer; blocks without that metadata break as usual.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakProtectionListener implements Listener {
    private static final String metadataKey;

    static {
        // decodes the metadata key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // Each character is XORed with a fixed constant combined with one of seven masks
            // chosen by its position modulo 7, so the mask pattern repeats every seven characters.
            switch (i % 7) {
                case 0:
                    mask = 16;
                    break;
                case 1:
                    mask = 45;
                    break;
                case 2:
                    mask = 15;
                    break;
                case 3:
                    mask = 8;
                    break;
                case 4:
                    mask = 64;
                    break;
                case 5:
                    mask = 121;
                    break;
                default:
                    mask = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (27 ^ mask));
        }
        metadataKey = new String(chars).intern();
    }

    /**
     * With ignoreCancelled, events that are already cancelled never reach this handler, so it can
     * only turn an allowed break into a cancelled one.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        if (e.getBlock().hasMetadata(metadataKey)) {
            e.setCancelled(true);
        }
    }
}
