// Stand-in for net.minecraft.server.v1_11_R1.DataWatcher (an entity's watched data).
package net.minecraft.server.v1_11_R1;

import standin.nms.NmsDataWatcher;

public class DataWatcher extends NmsDataWatcher {
}
