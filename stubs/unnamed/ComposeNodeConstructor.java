// Stands for kotlin.jvm.functions.Function0 as ComposeUiNode's node constructor (one more name).
package unnamed;

public interface ComposeNodeConstructor extends kotlin.jvm.functions.Function0 {
}
