// Stand-in for net.minecraft.server.v1_12_R1.Entity (the server's entity).
package net.minecraft.server.v1_12_R1;

import standin.nms.NmsEntity;

public abstract class Entity extends NmsEntity {
    protected Entity(World world, String kind) {
        super(world, kind, new DataWatcher());
    }

    protected Entity(World world, String kind, int id) {
        super(world, kind, new DataWatcher(), id);
    }

    @Override
    public DataWatcher getDataWatcher() {
        return (DataWatcher) super.getDataWatcher();
    }

    public void setCustomName(String name) {
        watch("customName", name);
    }

    public void setNoGravity(boolean noGravity) {
        watch("noGravity", noGravity);
    }
}
