// Stands for androidx.compose.ui.graphics.ColorKt (Color(argb) from a long or an int), giving Color's packed long value.
package unnamed;

public final class xe6 {
    private xe6() {
    }

    public static long c(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static long b(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
