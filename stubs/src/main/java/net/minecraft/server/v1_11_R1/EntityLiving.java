// Stand-in for net.minecraft.server.v1_11_R1.EntityLiving (a living entity).
package net.minecraft.server.v1_11_R1;

public abstract class EntityLiving extends Entity {
    protected EntityLiving(World world, String kind) {
        super(world, kind);
    }

    protected EntityLiving(World world, String kind, int id) {
        super(world, kind, id);
    }
}
