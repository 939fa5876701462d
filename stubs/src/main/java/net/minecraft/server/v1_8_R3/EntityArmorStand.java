// Stand-in for net.minecraft.server.v1_8_R3.EntityArmorStand (an armor stand).
package net.minecraft.server.v1_8_R3;

public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(World world, double x, double y, double z) {
        super(world, "armor_stand");
        setLocation(x, y, z, 0, 0);
    }

    public void setSmall(boolean small) {
        watch("small", small);
    }

    public void setArms(boolean arms) {
        watch("arms", arms);
    }

    public void setBasePlate(boolean basePlate) {
        watch("basePlate", basePlate);
    }

    public void setMarker(boolean marker) {
        watch("marker", marker);
    }

    public void setHeadPose(Vector3f pose) {
        watch("headPose", pose);
    }

    public void setGravity(boolean gravity) {
        watch("noGravity", !gravity);
    }
}
