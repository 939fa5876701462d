package sv.file14.procosmetics;

import lombok.Getter;
import lombok.Setter;

/**
 * One position of a 3D menu's arc: the floating item and the button it runs (null when the slot is empty).
 */
public class MenuSlot {

    @Getter
    private final LocationHolder holder;
    @Getter @Setter
    private MenuButton button;

    public MenuSlot(final LocationHolder holder) {
        this.holder = holder;
    }
}
