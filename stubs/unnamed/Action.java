// Stands for kotlin.jvm.functions.Function0.
package unnamed;

public interface Action extends kotlin.jvm.functions.Function0 {
}
