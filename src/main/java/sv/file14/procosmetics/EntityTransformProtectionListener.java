/*
 * Stops any entity that carries metadata under a key built once in the static initializer from
 * transforming; other entities transform as usual.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTransformEvent;

public class EntityTransformProtectionListener implements Listener {
    private static final String metadataKey;

    static {
        // decodes the metadata key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask comes from the character's position modulo 7 and is combined with a fixed
            // constant before the XOR, so the same seven masks cycle along the key.
            switch (i % 7) {
                case 0:
                    mask = 70;
                    break;
                case 1:
                    mask = 2;
                    break;
                case 2:
                    mask = 123;
                    break;
                case 3:
                    mask = 48;
                    break;
                case 4:
                    mask = 84;
                    break;
                case 5:
                    mask = 22;
                    break;
                default:
                    mask = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (126 ^ mask));
        }
        metadataKey = new String(chars).intern();
    }

    /**
     * Cancelled events are skipped, so this handler only ever cancels transforms that were still
     * going ahead.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEntityTransform(EntityTransformEvent e) {
        if (e.getEntity().hasMetadata(metadataKey)) {
            e.setCancelled(true);
        }
    }
}
