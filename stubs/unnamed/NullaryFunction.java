// Stands for kotlin.jvm.functions.Function0 (one more name; see xy1).
package unnamed;

public interface NullaryFunction extends xy1 {
}
