/*
 * Base for particle effect cosmetics. Equipping schedules the effect as a repeating task whose
 * period comes from its type. Each run then either stops the task, skips that run, or calls the
 * subclass's onUpdate(). The static block reads the HIDE_WHEN_SNEAKING flag from config once, when
 * the class initializes.
 */
package sv.file14.procosmetics.cosmetic.particleffect;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;

public abstract class AbstractParticleEffect extends AbstractCosmetic implements IUpdatable {
    private static Core[] cores;

    /**
     * Because it is static final, it is fixed for the lifetime of the loaded class, and later
     * config edits do not change it.
     */
    private static final boolean HIDE_WHEN_SNEAKING;

    protected AbstractParticleEffect(Core core, User user, AbstractParticleEffectType type) {
        super(core, user, type, CosmeticCategoryType.PARTICLE_EFFECTS);
    }

    @Override
    protected void onEquip() {
        Core[] currentCores = getCores();
        // Starts immediately (delay 0) and repeats with the type's repeatDelay as the period, for
        // example 5 for the shadow-walk type.
        runTaskTimer(core, 0, ((AbstractParticleEffectType) type).getRepeatDelay());
        if (currentCores==null){
            Core[] c=new Core[2];
            Core.setCores(c);
        }
    }

    @Override
    protected void onUnequip() {
    }

    @Override
    public void run() {
        // Cancelling here stops the repeating task once the user or player is gone, rather than
        // letting it keep running on nulls.
        if (user == null || player == null) {
            cancel();
            return;
        }
        // Returning early skips only this run. The task keeps repeating and resumes drawing once
        // the player stops sneaking.
        if (HIDE_WHEN_SNEAKING && player.isSneaking())
            return;
        onUpdate();
    }

    protected boolean isUserMoving() {
        return user.isMoving();
    }

    public static void setCores(Core[] cores) {
        AbstractParticleEffect.cores = cores;
    }

    public static Core[] getCores(){
        return cores;
    }

    static {
        Core[] c=new Core[5];
        setCores(c);

        // Decodes the config name and path: each segment is XOR-masked, later segments are prefixed by their length
        String[] decoded = new String[2];
        int count = 0;
        String encoded = "";
        int length = "".length();
        // The first segment length is fixed at 16 characters. Later lengths are read from the
        // character that follows each segment, and the pre-increment of index steps past that
        // character.
        char segmentLength = '\u0010';
        int index = -1;
        while (true) {
            index++;
            char[] chars = encoded.substring(index, index + segmentLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 127;
                        break;
                    case 1:
                        mask = 5;
                        break;
                    case 2:
                        mask = 123;
                        break;
                    case 3:
                        mask = 33;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 84;
                        break;
                    default:
                        mask = 100;
                        break;
                }
                // The mask cycles with position modulo 7, so position 7 uses the same mask as
                // position 0.
                chars[position] = (char) (chars[position] ^ (124 ^ mask));
                position++;
            } while (position < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((index += segmentLength) < length) {
                segmentLength = encoded.charAt(index);
                continue;
            }
            break;
        }
        // The first decoded string names the config and the second is the boolean path within it.
        HIDE_WHEN_SNEAKING = Core.getInstance().getConfigManager().getConfig(decoded[0]).getBoolean(decoded[1]);
    }
}
