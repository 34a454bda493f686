// Stands for androidx.compose.ui.semantics.SemanticsPropertyKey, holding the library's key.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ga4 {
    final SemanticsPropertyKey<Object> real;

    @SuppressWarnings("unchecked")
    ga4(SemanticsPropertyKey<?> real) {
        this.real = (SemanticsPropertyKey<Object>) real;
    }
}
