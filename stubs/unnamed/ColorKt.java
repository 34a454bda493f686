// Stands for androidx.compose.ui.graphics.ColorKt (Color(red, green, blue) from 0-255 channels), giving the packed value.
package unnamed;

public final class ColorKt {
    private ColorKt() {
    }

    public static long d(int red, int green, int blue) {
        return androidx.compose.ui.graphics.ColorKt.Color(red, green, blue, 255);
    }
}
