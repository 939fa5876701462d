/*
 * A player's shearing is cancelled for any entity that carries metadata under a fixed key. That
 * key is built once in the static block with the same position-cycled XOR scheme as the item frame
 * key.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class ShearListener implements Listener {
    private static final String shearMetadataKey;

    // Decodes the obfuscated metadata key string
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // Position mod 7 picks the mask, so index 9 lands on case 2 and uses 61.
            switch (i % 7) {
                case 0:
                    mask = 92;
                    break;
                case 1:
                    mask = 71;
                    break;
                case 2:
                    mask = 61;
                    break;
                case 3:
                    mask = 40;
                    break;
                case 4:
                    mask = 9;
                    break;
                case 5:
                    mask = 84;
                    break;
                default:
                    mask = 115;
                    break;
            }
            // Each char is XORed with 96 ^ mask, which is 93 for mask 61.
            chars[i] = (char) (chars[i] ^ (96 ^ mask));
        }
        shearMetadataKey = new String(chars).intern();
    }

    @EventHandler(ignoreCancelled=true)
    public void onPlayerShearEntity(PlayerShearEntityEvent event) {
        // hasMetadata is true when any plugin has stored a value under this key, whoever set it.
        if (event.getEntity().hasMetadata(shearMetadataKey)) {
            event.setCancelled(true);
        }
    }
}
