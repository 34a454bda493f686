// Stands for androidx.compose.material3.SurfaceKt (Surface) under one more name; hands on to Surfaces.
package unnamed;

public final class SurfaceComposable {
    private SurfaceComposable() {
    }

    public static void surface(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color,
            long contentColor, float tonalElevation, androidx.compose.foundation.BorderStroke border,
            kotlin.jvm.functions.Function2<?, ?, ?> content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, border, content, composer, changed, mask);
    }
}
