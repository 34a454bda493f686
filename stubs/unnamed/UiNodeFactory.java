// Stands for kotlin.jvm.functions.Function0 as ComposeUiNode's constructor (one more name; see do0).
package unnamed;

public interface UiNodeFactory extends NodeConstructor {
}
