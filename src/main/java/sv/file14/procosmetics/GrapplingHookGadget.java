/*
 * Implements a grappling hook gadget. When its owner reels in a line while still holding the
 * gadget slot, the player is launched toward the hook and gets eight seconds of fall-damage
 * protection. onFish tracks casting through the fishing flag. It finds the hook entity through a
 * reflected method on legacy servers, or through event.getHook() otherwise, and turns the offset
 * into a clamped velocity. The static initializer chooses between the two lookups once, at class
 * load.
 */
package sv.file14.procosmetics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.user.User;

public class GrapplingHookGadget extends AbstractGadget {

    private static Method hookMethod;
    private boolean fishing;

    public GrapplingHookGadget(Core core, User user) {
        super(core, user, AbstractGadgetType.GRAPPLING_HOOK);
    }

    @Override
    protected void onInteract() {

    }

    @Override
    public void onUpdate() {

    }

    @Override
    protected void onGadgetUnequip() {

    }

    @Override
    protected boolean canEquipGadget() {
        return true;
    }

    @Override
    public boolean shouldUnequipOnTeleport() {
        return false;
    }

    @EventHandler
    public void onFish(PlayerFishEvent event) {

        // Only the gadget owner's events count, and only while the held slot still matches
        // heldSlot.
        if (event.getPlayer() != player || player.getInventory().getHeldItemSlot() != heldSlot) {
            return;
        }

        // Casting only sets the flag; every other fishing state launches the player.
        if (event.getState() == PlayerFishEvent.State.FISHING) {
            fishing = true;
            return;
        }

        Entity caught = null;
        if (hookMethod != null) {
            try {
                caught = (Entity) hookMethod.invoke(event);
            }
            catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else {
            caught = event.getHook();
        }

        // The velocity is the player-to-hook offset times 1.3, clamped to ±1 on Y and ±2 on X and
        // Z. For example, a hook 5 blocks east and 2 up gives (6.5, 2.6, 0), which is clamped to
        // (2, 1, 0).
        Vector vector = caught.getLocation().toVector().subtract(player.getLocation().toVector()).multiply(1.3);
        if (vector.getY() > 1) {
            vector.setY(1);
        }
        else if (vector.getY() < -1) {
            vector.setY(-1);
        }
        if (vector.getX() > 2) {
            vector.setX(2);
        }
        else if (vector.getX() < -2) {
            vector.setX(-2);
        }
        if (vector.getZ() > 2) {
            vector.setZ(2);
        }
        else if (vector.getZ() < -2) {
            vector.setZ(-2);
        }

        player.setVelocity(vector);
        // Passes a count of 8 to the protection task, whose countdown clears the flag on its ninth
        // run after this call.
        core.getFallDamageProtectionTask().applyProtection(player, 8);
        fishing = false;
    }

    public boolean isFishing() {
        return fishing;
    }

    static {
        String methodName = decode("");
        // Only legacy servers look the hook up by reflection; on other servers hookMethod stays
        // null and onFish uses event.getHook().
        if (VersionCheck.matches(ServerVersion.LEGACY)) {
            hookMethod = ReflectionHelper.getMethod(PlayerFishEvent.class, methodName, new Class[0]);
        }
        else {
            hookMethod = null;
        }
    }

    // Reverses the XOR encoding of a stored string; always processes at least the first character
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 71;
                    break;
                case 5:
                    key = 4;
                    break;
                default:
                    key = 116;
                    break;
            }
            // Applying XOR twice with the same key gives back the input, so the key chosen for
            // each index restores that character in place.
            chars[i] = (char) (chars[i] ^ (66 ^ key));
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

}
