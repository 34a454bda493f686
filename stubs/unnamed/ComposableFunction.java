// Stands for kotlin.jvm.functions.Function2.
package unnamed;

public interface ComposableFunction extends kotlin.jvm.functions.Function2 {
}
