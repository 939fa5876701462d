package sv.file14.procosmetics;

import java.util.function.Consumer;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.user.User;

/**
 * A display item plus the action that runs when the user clicks it, in a 3D menu or a menu inventory.
 */
public class MenuButton {

    @Getter
    private final ItemStack itemStack;
    private final Consumer<User> action;

    public MenuButton(final Consumer<User> action) {
        this(null, action);
    }

    public MenuButton(final ItemStack itemStack, final Consumer<User> action) {
        this.itemStack = itemStack;
        this.action = action;
    }

    public void click(final User user) {
        this.action.accept(user);
    }
}
