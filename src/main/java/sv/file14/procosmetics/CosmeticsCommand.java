package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The plug-in's command (plugin.yml): its first argument names the sub-command. A sub-command is created when
 * it is run, so one that cannot be created fails on its own and the others go on.
 */
public class CosmeticsCommand implements CommandExecutor {

    private static final List<String> UNEQUIP_ALL = Arrays.asList("unequipall");

    private final Core core;

    public CosmeticsCommand(Core core) {
        this.core = core;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        SubCommand subCommand = args.length == 0 ? null : create(args[0].toLowerCase());
        if (subCommand == null) {
            sender.sendMessage("Usage: /" + label + " <" + String.join("|", UNEQUIP_ALL) + ">");
            return true;
        }
        subCommand.run(sender, Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    private SubCommand create(String name) {
        if (UNEQUIP_ALL.contains(name)) {
            return new UnequipAllCommand(core, UNEQUIP_ALL, "procosmetics.command.unequipall", true);
        }
        return null;
    }
}
