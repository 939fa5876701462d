// Stand-in for the server's Vector3f (a rotation in degrees), shared by every version's net.minecraft.server Vector3f.
package standin.nms;

public abstract class NmsVector3f {
    private final float x, y, z;

    protected NmsVector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
