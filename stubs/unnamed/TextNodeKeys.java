// Stands for Compose ui's SemanticsActions as the view translation reads it: the
// SetTextSubstitution key (the library's).
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;

public final class TextNodeKeys {
    public static final Object textKey = SemanticsActions.INSTANCE.getSetTextSubstitution();

    private TextNodeKeys() {
    }
}
