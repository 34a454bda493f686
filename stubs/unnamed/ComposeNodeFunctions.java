// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters, under the
// questionnaire fields' names; each hands on to ComposeNode's.
package unnamed;

public final class ComposeNodeFunctions {
    private ComposeNodeFunctions() {
    }

    public static final ComposeNodeInit CONSTRUCTOR = () -> ComposeNode.FACTORY.invoke();
    public static final kotlin.jvm.functions.Function2 SET_MEASURE_POLICY = ComposeNode.SET_MEASURE_POLICY;
    public static final kotlin.jvm.functions.Function2 SET_DENSITY = ComposeNode.SET_LOCALS;
    public static final NodeBlock UPDATE = (node, hash) -> ComposeNode.SET_KEY_HASH.invoke(node, hash);
    public static final kotlin.jvm.functions.Function2 SET_MODIFIER = ComposeNode.SET_MODIFIER;
}
