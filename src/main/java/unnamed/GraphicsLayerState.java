/*
 * Mutable transform values for a graphics layer, starting at scale 1, no rotation or translation,
 * and camera distance 8.
 */
package unnamed;

public final class GraphicsLayerState {

    public float cameraDistance = 8.0f;
    public float rotationZ;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX;
    public float translationY;
    public long transformOrigin;

    public GraphicsLayerState() {
        final int marker = PackedOffset.MARKER;
        this.transformOrigin = PackedOffset.DEFAULT;
    }
}
