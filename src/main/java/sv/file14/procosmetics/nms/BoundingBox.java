package sv.file14.procosmetics.nms;

import lombok.Getter;

/**
 * The size of a custom entity's collision box, in blocks.
 */
@Getter
public class BoundingBox {

    private final double width;
    private final double height;
    private final double length;

    public BoundingBox(double width, double height, double length) {
        this.width = width;
        this.height = height;
        this.length = length;
    }
}
