// Stands for kotlin.jvm.functions.Function2 as ComposeUiNode.SetCompositeKeyHash (one more name; see ComposeNodeFunctions).
package unnamed;

public interface NodeBlock extends kotlin.jvm.functions.Function2 {
}
