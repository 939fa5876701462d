// Stand-in for net.minecraft.server.v1_12_R1.EntityInsentient (a mob; one class serves every mob kind).
package net.minecraft.server.v1_12_R1;

public class EntityInsentient extends EntityLiving {
    public EntityInsentient(World world, String kind) {
        super(world, kind);
    }

    public void setBaby(boolean baby) {
        watch("baby", baby);
    }

    public void setAge(int age) {
        watch("baby", age < 0);
    }

    public void setSize(int size) {
        watch("size", size);
    }

    public void setStanding(boolean standing) {
        watch("standing", standing);
    }

    public void setTargetId(int entityId) {
        watch("target", entityId);
    }
}
