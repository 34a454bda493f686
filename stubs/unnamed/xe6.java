// Stands for androidx.compose.ui.graphics.ColorKt (Color(argb)), giving Color's packed long value.
package unnamed;

public final class xe6 {
    private xe6() {
    }

    public static long c(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
