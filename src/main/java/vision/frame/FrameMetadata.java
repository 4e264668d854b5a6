/*
 * Immutable value holding a camera frame's width, height, rotation and camera facing, with
 * value-based equality. equals compares all four ints, and hashCode mixes the same four fields, so
 * equal objects hash alike; toString lists them by name.
 */
package vision.frame;

public final class FrameMetadata {
    public final int cameraFacing;
    public final int height;
    public final int rotation;
    public final int width;

    public FrameMetadata(int width, int height, int rotation, int cameraFacing) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FrameMetadata) {
                FrameMetadata frameMetadata = (FrameMetadata) obj;
                if (this.width != frameMetadata.width || this.height != frameMetadata.height || this.rotation != frameMetadata.rotation || this.cameraFacing != frameMetadata.cameraFacing) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: width 640, height 480, rotation 90 and facing 1 give ((640*31+480)*31+90)*31+1
        // = 19530311. Very large inputs wrap silently in int arithmetic, which changes only the
        // hash value.
        return (((((this.width * 31) + this.height) * 31) + this.rotation) * 31) + this.cameraFacing;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FrameMetadata(width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", rotation=");
        builder.append(this.rotation);
        builder.append(", cameraFacing=");
        return builder.append(this.cameraFacing).append(")").toString();
    }
}
