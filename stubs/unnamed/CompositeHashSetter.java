// Stands for kotlin.jvm.functions.Function2 as ComposeUiNode.SetCompositeKeyHash (one more name; see ComposeUiNodeFactory).
package unnamed;

public interface CompositeHashSetter extends kotlin.jvm.functions.Function2 {
}
