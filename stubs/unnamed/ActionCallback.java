// Stands for kotlin.jvm.functions.Function0 (also an Action, the same type under another name).
package unnamed;

public interface ActionCallback extends kotlin.jvm.functions.Function0, Action {
}
