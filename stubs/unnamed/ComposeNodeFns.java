// Stands for androidx.compose.ui.node.ComposeUiNode.Companion's node constructor and setters (see do0), under the
// names and types KeyPersonCard reads.
package unnamed;

public final class ComposeNodeFns {
    public static final NodeFactory CONSTRUCTOR = () -> do0.b.invoke();
    public static final ComposeFn SET_MEASURE_POLICY = (node, value) -> do0.f.invoke(node, value);
    public static final ComposeFn SET_DENSITY = (node, value) -> do0.e.invoke(node, value);
    public static final ComposeFn RECONCILE = (node, value) -> do0.g.invoke(node, value);
    public static final ComposeFn SET_MODIFIER = (node, value) -> do0.d.invoke(node, value);

    private ComposeNodeFns() {
    }

    /** The node constructor and setters under FaceStepView's names. */
    public static final NodeFactory constructor = CONSTRUCTOR;
    public static final ComposeSetter setMeasurePolicy = do0.f;
    public static final ComposeSetter setCompositionLocalMap = do0.e;
    public static final ComposeSetter setCompositeKeyHash = do0.g;
    public static final ComposeSetter setModifier = do0.d;
}
