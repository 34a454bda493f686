// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters (see ComposeNode).
package unnamed;

public final class ComposeNodeConstants {
    private ComposeNodeConstants() {
    }

    public static final NodeFactory CONSTRUCTOR = ComposeNode.FACTORY;
    public static final NodeUpdateKey SET_MEASURE_POLICY = ComposeNode.SET_MEASURE_POLICY;
    public static final NodeUpdateKey SET_LOCALS = ComposeNode.SET_LOCALS;
    public static final NodeUpdateKey SET_COMPOSITE_KEY_HASH = ComposeNode.SET_KEY_HASH;
    public static final NodeUpdateKey SET_MODIFIER = ComposeNode.SET_MODIFIER;

    /** SetCompositionLocalMap under the dropdown's name. */
    public static final NodeUpdateKey SET_DENSITY = ComposeNode.SET_LOCALS;
}
