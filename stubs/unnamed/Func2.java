// Stands for kotlin.jvm.functions.Function2.
package unnamed;

public interface Func2 extends kotlin.jvm.functions.Function2 {
}
