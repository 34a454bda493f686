// Stands for kotlin.jvm.functions.Function0 as ComposeUiNode's node constructor (one more name; see ComposeUiNodeFactory).
package unnamed;

public interface ConstructorFactory extends kotlin.jvm.functions.Function0 {
}
