// Stands for kotlin.jvm.functions.Function2 as the compiled code's two-argument lambdas (ComposeUiNode's setters,
// the spacing's alignment); NOOP is the one that does nothing.
package unnamed;

public interface ComposeFn extends kotlin.jvm.functions.Function2 {
    ComposeFn NOOP = (first, second) -> kotlin.Unit.INSTANCE;
}
