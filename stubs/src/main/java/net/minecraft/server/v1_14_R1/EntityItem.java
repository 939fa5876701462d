// Stand-in for net.minecraft.server.v1_14_R1.EntityItem (a dropped item).
package net.minecraft.server.v1_14_R1;

public class EntityItem extends Entity {
    private final ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world, "item");
        setLocation(x, y, z, 0, 0);
        this.item = item;
        watch("item", item);
    }

    public ItemStack getItemStack() {
        return item;
    }
}
