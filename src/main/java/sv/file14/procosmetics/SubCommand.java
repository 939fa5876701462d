package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One sub-command of the plug-in's command, run by its first argument.
 */
public abstract class SubCommand {

    protected final Core core;
    private final String permission;
    private final boolean playerOnly;

    /**
     * @param aliases    the first arguments that run it (CosmeticsCommand matches them)
     * @param permission the permission a sender needs
     * @param playerOnly if only players may run it (the console is refused)
     */
    public SubCommand(Core core, List aliases, String permission, boolean playerOnly) {
        this.core = core;
        this.permission = permission;
        this.playerOnly = playerOnly;
    }

    protected abstract void execute(CommandSender sender, String[] args);

    public void run(CommandSender sender, String[] args) {
        if (playerOnly && !(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
        } else if (!sender.hasPermission(permission)) {
            sender.sendMessage("You do not have permission to use this command.");
        } else {
            execute(sender, args);
        }
    }
}
