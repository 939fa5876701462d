package sv.file14.procosmetics;

import lombok.Getter;

/**
 * Holds the coin provider; Core.getCoinManager() and getCoinProvider() name the same objects.
 */
public class EconomyManager {

    @Getter
    private final CoinProvider provider = new CoinProvider();

    public CoinProvider getCoinProvider() {
        return this.provider;
    }
}
