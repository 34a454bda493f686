// Stands for kotlin.jvm.functions.Function0 (one more name).
package unnamed;

public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
}
