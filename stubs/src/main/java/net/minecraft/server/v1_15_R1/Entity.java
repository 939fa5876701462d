// Stand-in for net.minecraft.server.v1_15_R1.Entity (the server's entity).
package net.minecraft.server.v1_15_R1;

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

    /**
     * Keeps only the text; the real entity stores the whole component.
     */
    public void setCustomName(IChatBaseComponent name) {
        watch("customName", name == null ? null : name.getText());
    }

    public void setNoGravity(boolean noGravity) {
        watch("noGravity", noGravity);
    }
}
