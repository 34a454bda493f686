// Stands for androidx.compose.ui.node.ComposeUiNode.Companion's node constructor and setters (see do0), under the
// names and types CompanyCard reads.
package unnamed;

public final class NodeOps {
    public static final NodeConstructor CONSTRUCTOR = do0.b;
    public static final LayoutLambda SET_MEASURE_POLICY = (node, value) -> do0.f.invoke(node, value);
    public static final LayoutLambda SET_LOCAL_MAP = (node, value) -> do0.e.invoke(node, value);
    public static final LayoutLambda SET_KEY_HASH = (node, value) -> do0.g.invoke(node, value);
    public static final LayoutLambda SET_MODIFIER = (node, value) -> do0.d.invoke(node, value);

    private NodeOps() {
    }
}
