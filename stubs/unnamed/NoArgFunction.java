// Stands for kotlin.jvm.functions.Function0 (the same type as ActionCallback, so a value of either
// name fits where the other is expected).
package unnamed;

public interface NoArgFunction extends ActionCallback {
}
