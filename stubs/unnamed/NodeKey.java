// Stands for kotlin.jvm.functions.Function0 as ComposeUiNode's node constructor (one more name; see ep0).
package unnamed;

public interface NodeKey extends NodeConstructor {
}
