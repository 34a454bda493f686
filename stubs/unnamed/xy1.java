// Stands for kotlin.jvm.functions.Function0.
package unnamed;

public interface xy1 extends kotlin.jvm.functions.Function0 {
}
