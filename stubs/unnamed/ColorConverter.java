// Stands for androidx.compose.ui.graphics.ColorKt (Color(argb)) on the packed value (see xe6).
package unnamed;

public final class ColorConverter {
    private ColorConverter() {
    }

    public static long fromArgb(long argb) {
        return xe6.c(argb);
    }
}
