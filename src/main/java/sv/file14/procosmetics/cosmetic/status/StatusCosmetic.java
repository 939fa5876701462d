/*
 * Shows a status tag as a marker armor stand floating above its player. Equipping removes any
 * morph, spawns the stand with the resolved tag and starts an asynchronous timer. Each timer run
 * moves the stand to the player's location plus heightOffset, and every 120 runs it refreshes
 * placeholder text. Sneak events switch heightOffset between standing and sneaking values, and
 * unequipping despawns the stand. isSlim, read once from config, picks which pair of offsets is
 * used.
 */
package sv.file14.procosmetics.cosmetic.status;

import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

public class StatusCosmetic extends AbstractCosmetic implements IUpdatable {

    private static final boolean isSlim;

    static {
        setScratch(null);
        String[] keys = decode("");
        // Both the config name and the path come from decode; the flag is read once and shared by
        // every instance.
        isSlim = Core.getInstance().getConfigManager().getConfig(keys[1]).getBoolean(keys[0]);
    }

    private double heightOffset;
    private AbstractNMSEntity entity;
    private int tickCount;

    public StatusCosmetic(Core core, User user, AbstractStatusType statusType) {
        super(core, user, statusType, CosmeticCategoryType.STATUSES);

        this.heightOffset = isSlim ? 2.1 : 1.6;
    }

    @Override
    protected void onEquip() {
        int[] flags = StatusCosmetic.getScratch();
        if (this.user.hasCosmetic(CosmeticCategoryType.MORPHS))
            this.user.fullyUnequipCosmetic(CosmeticCategoryType.MORPHS, false);
        this.entity = this.core.getNmsEntityFactory().createArmorStand(this.player.getWorld(), true, true, true, false);
        // Placeholders are resolved only when the type found a '%' in its tag; otherwise the raw
        // tag text is used.
        this.entity.setCustomName(((AbstractStatusType) this.cosmeticType).hasPlaceholder() ? this.core.getPlaceholderManager().replacePlaceholders(this.user, ((AbstractStatusType) this.cosmeticType).getTagText()) : ((AbstractStatusType) this.cosmeticType).getTagText());
        ((ArmorStand) this.entity.getEntity()).setMarker(true);

        // When the user has self view off, their UUID is passed to setAntiViewer before the stand
        // spawns.
        if (!this.user.hasSelfViewStatus())
            entity.setAntiViewer(this.user.getUuid());
        this.entity.spawn(this.player.getLocation().add(0, this.heightOffset, 0));
        this.runTaskTimerAsynchronously(this.core, 1L, 0L);
        if (flags != null)
            Core.setScratch(new Core[3]);
    }

    @Override
    public void run() {
        int[] flags = getScratch();
        // Cancels the timer once the user or player is gone; while scratch is null it then returns
        // without updating.
        if (this.user == null || this.player == null) {
            this.cancel();
            if (flags == null)
                return;
        }
        onUpdate();
    }

    @Override
    public void onUpdate() {
        StatusCosmetic.getScratch();
        this.entity.sendPositionRotationPacket(this.player.getLocation().add(0, this.heightOffset, 0));
        // tickCount is checked before it is incremented, so it equals 120 on the 121st call. It is
        // then reset to 0 and bumped to 1, which puts later refreshes on the 241st, 361st and
        // following calls.
        if (this.tickCount == 120) {
            String tagText = ((AbstractStatusType) this.cosmeticType).getTagText();
            if (((AbstractStatusType) this.cosmeticType).hasPlaceholder()) {
                String modified = this.core.getPlaceholderManager().replacePlaceholders(this.user, tagText);
                // Compares against the stand's current name, so the metadata packet goes out only
                // when the resolved text has changed.
                if (!modified.equals(this.entity.getEntity().getCustomName())) {
                    this.entity.setCustomName(modified);
                    this.entity.sendMetadataPacket();
                }
            }
            this.tickCount = 0;
        }
        this.tickCount++;
        if (Core.getScratch() == null)
            setScratch(new int[3]);
    }

    @Override
    protected void onUnequip() {
        // Nulling the entity makes the sneak handler skip this cosmetic and makes getNmsEntity
        // return null.
        if (this.entity != null) {
            this.entity.despawn();
            this.entity = null;
        }
    }

    @EventHandler
    public void onPlayerToggleSneak(final PlayerToggleSneakEvent event) {
        int[] flags = getScratch();
        if (event.getPlayer() == this.player && this.entity != null) {
            // The event fires before the player's sneak state flips, so the negated current state
            // is the one being entered.
            boolean startsSneaking = !this.player.isSneaking();
            this.entity.setSneaking(startsSneaking);
            if (startsSneaking) {
                // Sneaking lowers the tag to 1.38 with isSlim or 1.16 without, against 2.1 and 1.6
                // while standing.
                this.heightOffset = isSlim ? 1.38 : 1.16;
                if (flags == null)
                    return;
            }
            this.heightOffset = isSlim ? 2.1 : 1.6;
        }
    }

    public AbstractNMSEntity getNmsEntity() {
        return this.entity;
    }

    // Every encoded part is followed by a char giving the length of the next part
    private static String[] decode(String data) {
        String[] parts = new String[2];
        int count = 0;
        int offset = 0;
        // The first part's length is the char value of '.'; parts has room for two entries, so the
        // input can hold at most two parts.
        int length = '.';
        while (true) {
            char[] chars = data.substring(offset, offset + length).toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 100;
                        break;
                    case 1:
                        key = 31;
                        break;
                    case 2:
                        key = 82;
                        break;
                    case 3:
                        key = 92;
                        break;
                    case 4:
                        key = 15;
                        break;
                    case 5:
                        key = 98;
                        break;
                    default:
                        key = 28;
                        break;
                }
                // Each char is XORed with 114 ^ key, where key repeats every seven positions.
                chars[i] = (char) (chars[i] ^ (114 ^ key));
                i++;
            } while (i < chars.length);
            parts[count++] = new String(chars).intern();
            offset += length;
            if (offset >= data.length())
                return parts;
            length = data.charAt(offset);
            offset++;
        }
    }

    private static int[] scratch = null;

    public static void setScratch(int[] scratch) {
        StatusCosmetic.scratch = scratch;
    }

    public static int[] getScratch() {
        return scratch;
    }

}
