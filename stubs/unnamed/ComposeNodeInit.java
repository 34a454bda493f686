// Stands for kotlin.jvm.functions.Function0 as ComposeUiNode's node constructor (one more name; see ComposeNodeFunctions).
package unnamed;

public interface ComposeNodeInit extends kotlin.jvm.functions.Function0 {
}
