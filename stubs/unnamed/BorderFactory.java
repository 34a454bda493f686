// Stands for androidx.compose.foundation.BorderStrokeKt (BorderStroke(width dp, color)) under one more name; see BorderStrokes.
package unnamed;

public final class BorderFactory {
    private BorderFactory() {
    }

    public static androidx.compose.foundation.BorderStroke stroke(float width, long color) {
        return BorderStrokes.stroke(width, color);
    }
}
