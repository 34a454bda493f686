// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0), under
// the names the bank input calls them by.
package unnamed;

public final class ComposeNodeKeys {
    public static final NodeKey constructor = () -> do0.b.invoke();
    public static final ComposeUpdater setMeasurePolicy = do0.f::invoke;
    public static final ComposeUpdater setLocals = do0.e::invoke;
    public static final ComposeUpdater setKeyHash = do0.g::invoke;
    public static final ComposeUpdater setModifier = do0.d::invoke;

    private ComposeNodeKeys() {
    }
}
