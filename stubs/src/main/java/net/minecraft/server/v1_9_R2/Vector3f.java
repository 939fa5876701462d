// Stand-in for net.minecraft.server.v1_9_R2.Vector3f (a rotation in degrees).
package net.minecraft.server.v1_9_R2;

import standin.nms.NmsVector3f;

public class Vector3f extends NmsVector3f {
    public Vector3f(float x, float y, float z) {
        super(x, y, z);
    }
}
