// Stand-in for net.minecraft.server.v1_11_R1.EntityItem (a dropped item).
package net.minecraft.server.v1_11_R1;

public class EntityItem extends Entity {
    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world, "item");
        // The yaw stays 0 here, whereas the server's constructor gives a dropped item a random
        // yaw.
        setLocation(x, y, z, 0, 0);
        watch("item", item);
    }
}
