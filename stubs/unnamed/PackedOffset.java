// Stands for androidx.compose.ui.graphics.TransformOrigin packed in a long: the centre (0.5, 0.5).
package unnamed;

public final class PackedOffset {
    public static final int MARKER = 0;
    public static final long DEFAULT = (((long) Float.floatToRawIntBits(0.5f)) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);

    private PackedOffset() {
    }
}
