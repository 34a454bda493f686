// Stands for androidx.compose.ui.semantics.SemanticsConfiguration as a receiver that takes a marker key (a key whose
// value is Unit), setting it to kotlin.Unit.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public interface PropertyConfig extends TextDelegate {
    default void set(SemanticsPropertyKey<kotlin.Unit> key, UnitResult marker) {
        set(key, kotlin.Unit.INSTANCE);
    }
}
