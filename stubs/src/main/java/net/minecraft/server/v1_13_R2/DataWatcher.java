// Stand-in for net.minecraft.server.v1_13_R2.DataWatcher (an entity's watched data).
package net.minecraft.server.v1_13_R2;

import standin.nms.NmsDataWatcher;

public class DataWatcher extends NmsDataWatcher {
}
