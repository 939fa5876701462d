// Stand-in for net.minecraft.server.v1_14_R1.EntityArmorStand (an armor stand).
package net.minecraft.server.v1_14_R1;

public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(World world, double x, double y, double z) {
        super(world, "armor_stand");
        setLocation(x, y, z, 0, 0);
    }

    public void setArms(boolean arms) {
        watch("arms", arms);
    }

    public void setBasePlate(boolean basePlate) {
        watch("basePlate", basePlate);
    }

    public void setHeadPose(Vector3f pose) {
        watch("headPose", pose);
    }
}
