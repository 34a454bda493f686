// Stands for kotlin.jvm.functions.Function1.
package unnamed;

public interface zy1 extends kotlin.jvm.functions.Function1 {
}
