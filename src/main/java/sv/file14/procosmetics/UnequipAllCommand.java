/*
 * Runs a subcommand that asks the sending player's User to unequip its cosmetics. A reply message
 * is built once in the static initializer by XOR-ing each character with a key chosen by the
 * character's index. execute sends that message when the player has no User or it is not loaded
 * yet, and otherwise delegates to fullyUnequipCosmetics.
 */
package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.user.User;

public class UnequipAllCommand extends SubCommand {
    /**
     * Built once per class load, then shared by every command instance.
     */
    private static final String notLoadedMessage;

    static {
        char[] chars = "".toCharArray();
        int len = chars.length;
        int i = 0;
        // XOR-decodes the message in place with a rotating seven-value key
        do {
            int key;
            // The index modulo 7 picks the key, so index 7 reuses the value for index 0 and index
            // 8 uses 40.
            switch (i % 7) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 38;
                    break;
                case 5:
                    key = 80;
                    break;
                default:
                    key = 103;
                    break;
            }
            // The applied mask is 108 XOR the chosen key, not the key itself.
            chars[i] = (char) (chars[i] ^ (108 ^ key));
            i++;
        } while (i < len);
        // The string is interned, so every use refers to one shared instance.
        notLoadedMessage = new String(chars).intern();
    }

    public UnequipAllCommand(Core core, List aliases, String permission, boolean playerOnly) {
        super(core, aliases, permission, playerOnly);
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // The sender is cast to Player without a check, so this path expects a player sender.
        User user = core.getUserManager().getUser((Player) sender);
        // A missing or not yet loaded user only gets the message, and nothing is unequipped.
        if (user == null || !user.isLoaded()) {
            sender.sendMessage(notLoadedMessage);
        } else {
            user.fullyUnequipCosmetics(false);
        }
    }
}
