// Stand-in for net.minecraft.server.v1_16_R3.DataWatcher (an entity's watched data).
package net.minecraft.server.v1_16_R3;

import standin.nms.NmsDataWatcher;

public class DataWatcher extends NmsDataWatcher {
}
