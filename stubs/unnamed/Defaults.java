// Stands for androidx.compose.ui.Alignment.Companion (TopStart as the default box alignment).
package unnamed;

public final class Defaults {
    public static final androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getTopStart();

    private Defaults() {
    }
}
