package sv.file14.procosmetics;

import lombok.Getter;
import lombok.Setter;

/**
 * The cosmetics function as a whole: while it is deactivated, the placeholders say so.
 */
public class CosmeticFunction {

    @Getter @Setter
    private boolean deactivated;
}
