// Stands for androidx.compose.ui.unit.LayoutDirection, holding the library's value.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class pk2 {
    public static final pk2 Ltr = new pk2(LayoutDirection.Ltr);
    public static final pk2 Rtl = new pk2(LayoutDirection.Rtl);

    public final LayoutDirection real;

    private pk2(LayoutDirection real) {
        this.real = real;
    }
}
