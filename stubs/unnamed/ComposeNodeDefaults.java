// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see do0).
package unnamed;

public final class ComposeNodeDefaults {
    public static final ComposeNodeFactory CONSTRUCTOR = do0.b;
    public static final ComposeSetter SET_MEASURE_POLICY = do0.f;
    public static final ComposeSetter SET_LOCALS = do0.e;
    public static final ComposeSetter SET_KEY_HASH = do0.g;
    public static final ComposeSetter SET_MODIFIER = do0.d;

    private ComposeNodeDefaults() {
    }
}
