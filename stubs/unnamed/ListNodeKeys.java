// Stands for Compose ui's SemanticsProperties as the view translation reads it: the Text key
// (the library's).
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

public final class ListNodeKeys {
    public static final Object textList = SemanticsProperties.INSTANCE.getText();

    private ListNodeKeys() {
    }
}
