// Stand-in for the server's play-out packets: what each packet kind carries, shared by the per-version packet classes.
package standin.nms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NmsPackets {
    private NmsPackets() {
    }

    /** Spawns an object (objectType >= 0, e.g. 2 = item) or a living entity (objectType -1). */
    public abstract static class Spawn extends NmsPacket {
        protected Spawn(NmsEntity entity, int objectType) {
            put("id", entity.getId());
            put("kind", entity.getKind());
            if (objectType >= 0) {
                put("objectType", objectType);
            }
            put("x", entity.locX);
            put("y", entity.locY);
            put("z", entity.locZ);
            put("yaw", entity.yaw);
            put("pitch", entity.pitch);
        }
    }

    public abstract static class Metadata extends NmsPacket {
        protected Metadata(int id, NmsDataWatcher watcher, boolean all) {
            put("id", id);
            put("data", watcher.snapshot(all));
        }
    }

    public abstract static class Velocity extends NmsPacket {
        protected Velocity(NmsEntity entity) {
            put("id", entity.getId());
            // Motion is kept as raw doubles, while the real packet clamps each axis to ±3.9 and
            // sends it multiplied by 8000 as an integer.
            put("motX", entity.motX);
            put("motY", entity.motY);
            put("motZ", entity.motZ);
        }
    }

    public abstract static class Destroy extends NmsPacket {
        protected Destroy(int... ids) {
            List<Integer> list = new ArrayList<>();
            for (int id : ids) {
                list.add(id);
            }
            put("ids", list);
            if (ids.length == 1) {
                put("id", ids[0]);
            }
        }
    }

    public abstract static class Teleport extends NmsPacket {
        protected Teleport(NmsEntity entity) {
            put("id", entity.getId());
            put("x", entity.locX);
            put("y", entity.locY);
            put("z", entity.locZ);
            // Angles stay as float degrees here, while the real packet sends them as byte angles.
            put("yaw", entity.yaw);
            put("pitch", entity.pitch);
        }
    }

    /** An entity animation (0 = swing the main arm). */
    public abstract static class Animation extends NmsPacket {
        protected Animation(NmsEntity entity, int action) {
            put("id", entity.getId());
            put("action", action);
        }
    }

    public abstract static class HeadRotation extends NmsPacket {
        protected HeadRotation(NmsEntity entity, byte angle) {
            put("id", entity.getId());
            // The byte angle is turned back into degrees, e.g. 64 gives 90.0 and -128 gives
            // -180.0. The real packet keeps the byte.
            put("headYaw", angle * 360.0F / 256.0F);
        }
    }

    /** Equipment by slot name (MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD). */
    public abstract static class Equipment extends NmsPacket {
        private final Map<String, NmsItemStack> slots = new LinkedHashMap<>();

        protected Equipment(int id) {
            put("id", id);
            put("slots", slots);
        }

        protected void slot(String slot, NmsItemStack item) {
            slots.put(slot, item);
        }

        public NmsItemStack getSlot(String slot) {
            return slots.get(slot);
        }
    }

    public abstract static class SetSlot extends NmsPacket {
        private final NmsItemStack item;

        protected SetSlot(int window, int slot, NmsItemStack item) {
            this.item = item;
            put("window", window);
            put("slot", slot);
            put("item", item);
        }

        public NmsItemStack getItem() {
            return item;
        }
    }

    /** Leashes (or, on 1.8 with mode 0, mounts) an entity to a holder; no holder (-1) drops it. */
    public abstract static class Attach extends NmsPacket {
        protected Attach(int mode, NmsEntity attached, NmsEntity holder) {
            put("id", attached.getId());
            put("holder", holder == null ? -1 : holder.getId());
            if (mode >= 0) {
                put("mode", mode);
            }
        }
    }
}
