package sv.file14.procosmetics;

import sv.file14.procosmetics.user.User;

/**
 * A menu the menu manager opens by key.
 */
public interface Menu {

    void open(User user);
}
