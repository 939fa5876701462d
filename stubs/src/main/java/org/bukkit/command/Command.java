// Stand-in for the Bukkit API (org.bukkit.command.Command).
package org.bukkit.command;

public abstract class Command {
    private String usageMessage, permission;

    protected Command(String name) {
        this.usageMessage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getUsage() { return usageMessage; }
    /**
     * Bukkit stores a null usage as an empty string; this stub keeps null.
     */
    public Command setUsage(String usage) { this.usageMessage = usage; return this; }
    public String getPermission() { return permission; }
    public void setPermission(String permission) { this.permission = permission; }
}
