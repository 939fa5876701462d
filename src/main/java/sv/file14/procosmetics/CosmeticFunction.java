package sv.file14.procosmetics;

import lombok.Getter;

/**
 * The cosmetics function as a whole: while it is deactivated, the placeholders say so.
 */
public class CosmeticFunction {

    @Getter
    private boolean deactivated;
}
