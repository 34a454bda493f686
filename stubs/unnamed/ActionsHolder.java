// Stands for kotlin.jvm.functions.Function1.
package unnamed;

public interface ActionsHolder extends kotlin.jvm.functions.Function1 {
}
