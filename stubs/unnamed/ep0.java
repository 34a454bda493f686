// Stands for kotlin.jvm.functions.Function0 as ComposeUiNode's node constructor.
package unnamed;

public interface ep0 extends kotlin.jvm.functions.Function0 {
}
