// Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters, under the info
// note's names; each hands on to ComposeNode's.
package unnamed;

public final class ComposeUiNodeFactory {
    private ComposeUiNodeFactory() {
    }

    public static final ConstructorFactory Constructor = () -> ComposeNode.FACTORY.invoke();
    public static final kotlin.jvm.functions.Function2 SetMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
    public static final kotlin.jvm.functions.Function2 SetDensity = ComposeNode.SET_LOCALS;
    public static final CompositeHashSetter SetCompositeKeyHash = (node, hash) -> ComposeNode.SET_KEY_HASH.invoke(node, hash);
    public static final kotlin.jvm.functions.Function2 SetModifier = ComposeNode.SET_MODIFIER;
}
