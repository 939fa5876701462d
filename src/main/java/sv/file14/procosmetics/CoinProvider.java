package sv.file14.procosmetics;

import sv.file14.procosmetics.user.User;

/**
 * The coins of users, kept on the User.
 */
public class CoinProvider {

    public int getCoins(final User user) {
        return user.getCoins();
    }

    public void setCoins(final User user, final int coins) {
        user.setCoins(coins);
    }
}
