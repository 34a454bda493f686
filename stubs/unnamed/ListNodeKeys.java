// Stands for Compose ui's SemanticsProperties as the view translation and the geometry sort read it:
// the Text, IsTraversalGroup and TraversalIndex keys (the library's).
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

public final class ListNodeKeys {
    public static final Object textList = SemanticsProperties.INSTANCE.getText();
    public static final Object GROUP = SemanticsProperties.INSTANCE.getIsTraversalGroup();
    public static final Object TRAVERSAL_INDEX = SemanticsProperties.INSTANCE.getTraversalIndex();

    private ListNodeKeys() {
    }
}
