// Stands for androidx.compose.foundation.layout.WindowInsets (the holder's insets).
package unnamed;

public final class b15 {
    final androidx.compose.foundation.layout.WindowInsets insets;

    b15(androidx.compose.foundation.layout.WindowInsets insets) {
        this.insets = insets;
    }
}
