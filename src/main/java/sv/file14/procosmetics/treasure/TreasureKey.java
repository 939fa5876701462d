package sv.file14.procosmetics.treasure;

import lombok.Getter;
import lombok.Setter;

/**
 * How many keys of one treasure a user holds.
 */
public class TreasureKey {

    @Getter
    private final Treasure treasure;
    @Getter @Setter
    private int amount;

    public TreasureKey(final Treasure treasure) {
        this.treasure = treasure;
    }
}
