package sv.file14.procosmetics;

import lombok.Getter;

/**
 * One reward kind of a treasure: its weight in the draw and, for money and ammo, the amount range.
 */
@Getter
public class RewardData {

    private final int chance, minimumAmount, maximumAmount;

    public RewardData(final int chance) {
        this(chance, 0, 0);
    }

    public RewardData(final int chance, final int minimumAmount, final int maximumAmount) {
        this.chance = chance;
        this.minimumAmount = minimumAmount;
        this.maximumAmount = maximumAmount;
    }
}
