// Stands for androidx.compose.ui.platform.CompositionLocalsKt (h = LocalDensity, n = LocalLayoutDirection).
package unnamed;

public final class fp0 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal h = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    public static final androidx.compose.runtime.ProvidableCompositionLocal n = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();

    private fp0() {
    }

    /** LocalFocusManager. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal i = androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager();
}
