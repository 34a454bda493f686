// Stands for androidx.compose.ui.graphics.ColorKt (Color(argb) from a long or an int), giving Color's packed long value.
package unnamed;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static long fromLong(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static long fromInt(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static long color(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** Color(argb: Int). */
    public static long fromArgb(int argb) {
        return fromInt(argb);
    }
}
